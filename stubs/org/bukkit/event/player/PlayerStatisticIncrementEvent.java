// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.Statistic;
import org.bukkit.entity.Player;

/**
 * Carries no previous or new value, unlike Bukkit.
 */
public class PlayerStatisticIncrementEvent
{
	private final Player player;

	private final Statistic statistic;

	public PlayerStatisticIncrementEvent(Player player, Statistic statistic)
	{
		this.player = player;
		this.statistic = statistic;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Statistic getStatistic()
	{
		return statistic;
	}
}
