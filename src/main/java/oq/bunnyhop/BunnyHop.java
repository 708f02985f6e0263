/*
 * Speeds up players who chain jumps by setting their horizontal velocity from the best horizontal
 * step seen in earlier jumps. A jump statistic starts tracking a player, and each move while
 * tracked records the horizontal distance covered. On touching ground, a one-tick task applies the
 * earlier best, capped by maxspeed, and the best is then updated from this jump's steps. A
 * two-tick task either ends tracking if the player is still grounded or boosts again. Both maps
 * are keyed by player and shared by the handlers and the scheduled tasks.
 */
package oq.bunnyhop;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerStatisticIncrementEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class BunnyHop extends JavaPlugin implements Listener
{
	@Override
	public void onEnable()
	{
		// 通过org.bukkit.plugin.PluginManager#registerEvents(Listener, Plugin)方法注册事件监听器到插件管理器中
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	/**
	 * Upper bound on the horizontal speed set by both scheduled boosts.
	 */
	double maxspeed = 2d; //水平速度上限

	//存储玩家之前跳跃过程中的最高水平位移,若玩家处于首次跳跃阶段,则为0
	Map<Player, Double> jumpers = new HashMap<>();

	//存储当前跳跃过程中计算的所有水平位移
	Map<Player, List<Double>> lengths = new HashMap<>();

	@EventHandler
	public void onPlayerStatistic(PlayerStatisticIncrementEvent e)
	{
		//只处理跳跃统计
		if(e.getStatistic() != Statistic.JUMP)
		{
			return;
		}

		// A repeated jump keeps the stored best so speed carries across chained jumps, and only
		// the per-jump step list is reset.
		if(!jumpers.containsKey(e.getPlayer())) //若是首次跳跃 则在跳众(jumpers)区域中注册一个当前跳跃阶段为最大速度为0的记录
		{
			jumpers.put(e.getPlayer(), 0d);
		}
		lengths.put(e.getPlayer(), new ArrayList<Double>()); //每次跳跃 重置存储当前跳跃水平位移的容器
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e)
	{
		if(!jumpers.containsKey(e.getPlayer())) //判断该玩家是否处于跳跃状态中
		{
			return;
		}

		//忽略Y轴坐标 获取本次移动的"水平"距离
		Vector from = e.getFrom().toVector().setY(0);
		Vector to = e.getTo().toVector().setY(0);
		double length = from.distance(to);
		// Appending here keeps the list non-empty whenever the landing branch reads its first
		// element.
		lengths.get(e.getPlayer()).add(length); //存入集合 后续排序会用到

		if(e.getPlayer().isOnGround())
		{
			double highestSpeed = jumpers.get(e.getPlayer());
			// Read before the update below, so the one-tick boost uses only the best from earlier
			// jumps.
			if(highestSpeed != 0) //如果highestSpeed是0 证明由地面发起了第一跳 但插件不需要立即发起Bunny
			{
				new BukkitRunnable() //下一tick保持竖直方向速度 并按之前的最高水平位移(不超过maxspeed)设置水平方向速度
				{
					@Override
					public void run()
					{
						double y = e.getPlayer().getVelocity().getY();

						double limited = Math.min(highestSpeed, maxspeed); //Bunny水平速度
						//潜行时沿当前速度方向 否则沿视线方向
						Vector direction = e.getPlayer().isSneaking() ? e.getPlayer().getVelocity() : e.getPlayer().getEyeLocation().getDirection();
						e.getPlayer().setVelocity(direction.setY(0).normalize().multiply(limited).setY(y));
					}
				}.runTaskLater(this, 1);
			}

			//从本次跳跃中选取最高水平位移 与之前的记录取最大值
			lengths.get(e.getPlayer()).sort(Comparator.reverseOrder());
			// The descending sort puts the largest step first, so steps 0.3 and 0.5 against a
			// stored 0.6 keep 0.6.
			final double correctedPreviousJumpBest = Math.max(lengths.get(e.getPlayer()).get(0), jumpers.get(e.getPlayer()));
			//Setting the previous 'best' jump
			jumpers.put(e.getPlayer(), correctedPreviousJumpBest);

			//两tick后若玩家已离开地面 则继续加速
			new BukkitRunnable()
			{
				@Override
				public void run()
				{
					//若玩家仍在地面上 那么移除跳跃记录
					if(e.getPlayer().isOnGround())
					{
						jumpers.remove(e.getPlayer());
						lengths.remove(e.getPlayer());
						return;
					}

					double y = e.getPlayer().getVelocity().getY();
					double currentSpeed = e.getPlayer().getVelocity().length();
					// A best of 0.6 plus a current speed of 0.4 gives 1.0, which is under the 2.0
					// cap, so the horizontal speed becomes 1.0.
					double total = correctedPreviousJumpBest + currentSpeed;

					//Limit new velocity to be no more than the previous best jump + current speed
					//and no more than the maximum speed limit
					final double limited = Math.min(total, maxspeed);
					e.getPlayer().setVelocity(e.getPlayer().getVelocity().setY(0).normalize().multiply(limited).setY(y));
				}
			}.runTaskLater(this, 2);
			// A fresh list makes the next airborne stretch be measured on its own.
			lengths.put(e.getPlayer(), new ArrayList<Double>());
		}
	}
}
