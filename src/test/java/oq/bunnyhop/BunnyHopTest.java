/*
 * Each test feeds a command script to the stub server's main loop through System.in and checks the
 * velocity printed at the final tick, formatted to three decimals.
 */
package oq.bunnyhop;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class BunnyHopTest
{
	/**
	 * With yaw -90 and pitch 0 the look direction is (1, 0, 0); the last move alone would leave
	 * velocity (0, -1, 0.2).
	 */
	static final String JUMPS = "look -90 0 stat JUMP move 0 1 0.3 false move 0 0 0.8 true stat JUMP move 0 -1 1 true tick";

	static String lastVelocity(String input) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out));
		Bukkit.main(null);
		// Greedy (?s).* drops everything up to the last "velocity " label, leaving only the final
		// tick's vector with newlines removed.
		return out.toString().replaceAll("(?s).*velocity |\n", "");
	}

	@Test
	public void otherStatisticsChangeNothing() throws Exception
	{
		assertEquals("0.000 -1.000 0.200", lastVelocity(JUMPS.replace("JUMP", "WALK_ONE_CM")));
	}

	@Test
	public void landingAgainBoostsAlongTheLook() throws Exception
	{
		assertEquals("0.500 -1.000 0.000", lastVelocity(JUMPS));
	}

	@Test
	public void sneakingBoostsAlongTheMotion() throws Exception
	{
		assertEquals("0.000 -1.000 0.500", lastVelocity("sneak true " + JUMPS));
	}

	@Test
	public void airborneAddsTheBestMoveUpToTwo() throws Exception
	{
		assertEquals("0.000 0.000 1.500", lastVelocity("stat JUMP move 0 0 1 true move 0 0 1.5 false tick tick"));
		assertEquals("0.000 1.000 2.000", lastVelocity("stat JUMP move 0 0 3 true move 0 1 4 false tick tick"));
	}

	@Test
	public void stillOnTheGroundEndsTheChain() throws Exception
	{
		assertEquals("0.000 0.000 1.000", lastVelocity(JUMPS + " tick stat JUMP move 0 -1 2 true tick"));
	}
}
