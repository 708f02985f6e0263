// Bukkit server stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerStatisticIncrementEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Bukkit
{
	static PluginManager pluginManager;

	static HashMap<Long, ArrayList<Runnable>> tasks;

	static long tick;

	public static PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public static void runTaskLater(Runnable task, long delay)
	{
		tasks.computeIfAbsent(tick + delay, due -> new ArrayList<>()).add(task);
	}

	/**
	 * Real Bukkit has no main; this one enables plugin.yml's main class and replays commands from
	 * standard input.
	 */
	public static void main(String[] args) throws Exception
	{
		pluginManager = new PluginManager();
		tasks = new HashMap<>();
		Scanner yml = new Scanner(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(yml.findWithinHorizon("(?<=main: )\\S+", 0)).getDeclaredConstructor().newInstance()).onEnable();
		Player player = new Player();
		Scanner in = new Scanner(System.in);
		while(in.hasNext())
		{
			Location from = player.location;
			switch(in.next())
			{
				case "stat":
					pluginManager.callEvent(new PlayerStatisticIncrementEvent(player, Statistic.valueOf(in.next())));
					break;
				case "look":
					player.location = new Location(from.x, from.y, from.z, in.nextDouble(), in.nextDouble());
					break;
				case "sneak":
					player.sneaking = in.nextBoolean();
					break;
				case "move":
					Location to = player.location = new Location(in.nextDouble(), in.nextDouble(), in.nextDouble(), from.yaw, from.pitch);
					player.onGround = in.nextBoolean();
					player.velocity = new Vector(to.x - from.x, to.y - from.y, to.z - from.z);
					pluginManager.callEvent(new PlayerMoveEvent(player, from, to));
					break;
				case "tick":
					// Due tasks run only when a tick command arrives, not on a real server clock.
					tasks.getOrDefault(++tick, new ArrayList<>()).forEach(Runnable::run);
					System.out.println("velocity " + player.getVelocity());
			}
		}
	}
}
