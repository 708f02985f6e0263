// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Player
{
	public Location location = new Location(0, 0, 0, 0, 0);

	public boolean onGround = true, sneaking;

	public Vector velocity = new Vector(0, 0, 0);

	public boolean isOnGround()
	{
		return onGround;
	}

	public boolean isSneaking()
	{
		return sneaking;
	}

	/**
	 * Adds no eye height, unlike Bukkit's getEyeLocation.
	 */
	public Location getEyeLocation()
	{
		return location;
	}

	public Vector getVelocity()
	{
		return velocity;
	}

	public void setVelocity(Vector velocity)
	{
		this.velocity = velocity;
	}
}
