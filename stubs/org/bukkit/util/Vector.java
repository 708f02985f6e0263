// Bukkit stand-in.
package org.bukkit.util;

public class Vector
{
	double x, y, z;

	public Vector(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getY()
	{
		return y;
	}

	public Vector setY(double y)
	{
		this.y = y;
		return this;
	}

	public double length()
	{
		return Math.sqrt(x * x + y * y + z * z);
	}

	public double distance(Vector other)
	{
		return new Vector(x - other.x, y - other.y, z - other.z).length();
	}

	public Vector normalize()
	{
		return multiply(1 / length());
	}

	public Vector multiply(double factor)
	{
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	@Override
	public String toString()
	{
		// Bukkit's Vector prints as x,y,z instead of this fixed three-decimal format.
		return String.format("%.3f %.3f %.3f", x, y, z);
	}
}
