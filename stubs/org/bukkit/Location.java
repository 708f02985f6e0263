// Bukkit stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location
{
	final double x, y, z, yaw, pitch;

	/**
	 * Bukkit's constructor also takes a World first and float angles.
	 */
	public Location(double x, double y, double z, double yaw, double pitch)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public Vector toVector()
	{
		return new Vector(x, y, z);
	}

	public Vector getDirection()
	{
		double yaw = Math.toRadians(this.yaw), pitch = Math.toRadians(this.pitch);
		return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
