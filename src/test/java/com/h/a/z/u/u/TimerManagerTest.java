/*
 * Adds timers to TimerManager after the host has started it and checks the callbacks over
 * wall-clock waits. The shared callback records its param and count and marks any call not made on
 * the main looper. clear runs after each test and drops every timer, so none fires into the next
 * test.
 */
package com.h.a.z.u.u;

import static org.junit.Assert.*;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pet.GameHost;

/** TimerManager as the engine starts it (HlgeLauncher: TimerManager.Init(activity)); timers run on real time. */
@RunWith(RobolectricTestRunner.class)
public class TimerManagerTest {
	final List<String> fired = new ArrayList<>();
	final ITimerCallback cb = (id, param, count) -> fired.add(param + " " + count + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the UI thread"));

	@Before
	public void start() {
		GameHost.start();
	}

	@After
	public void clear() {
		TimerManager.clear();
	}

	@Test
	public void onceAndCountDown() throws Exception {
		// ONCE fires one time with count 7. COUNT_DOWN with 3 fires three times, counting 3, 2, 1,
		// all within half a second at 40 ms.
		short once = TimerManager.addEventListener(cb, 50, TimerManager.TIMER_MODE_ONCE, 7, "once");
		TimerManager.addEventListener(cb, 40, TimerManager.TIMER_MODE_COUNT_DOWN, 3, "down");
		assertTrue(TimerManager.isRunning());
		GameHost.waitSeconds(0.5);
		assertEquals(Arrays.asList("once 7"), filter("once"));
		assertEquals(Arrays.asList("down 3", "down 2", "down 1"), filter("down"));
		assertTrue(once > 0);
	}

	@Test
	public void loopPausesResumesAndIsRemoved() throws Exception {
		// A LOOP timer reports count 0 on every firing.
		short loop = TimerManager.addEventListener(cb, 30, TimerManager.TIMER_MODE_LOOP, 0, "loop");
		GameHost.waitSeconds(0.3);
		assertTrue(fired.size() >= 2);
		TimerManager.pause(loop);
		// This short wait lets a firing already under way land before n is taken, so the next
		// check covers only paused time.
		GameHost.waitSeconds(0.05);
		int n = fired.size();
		GameHost.waitSeconds(0.2);
		assertEquals(n, fired.size());
		TimerManager.resume(loop);
		GameHost.waitSeconds(0.2);
		assertTrue(fired.size() > n);
		assertTrue(fired.stream().allMatch("loop 0"::equals));
		TimerManager.removeEventListener(loop);
		// Removing the only timer leaves the manager not running, and no more callbacks arrive.
		assertFalse(TimerManager.isRunning());
		GameHost.waitSeconds(0.05);
		n = fired.size();
		GameHost.waitSeconds(0.2);
		assertEquals(n, fired.size());
	}

	List<String> filter(String p) {
		List<String> l = new ArrayList<>();
		for (String s : fired)
			if (s.startsWith(p))
				l.add(s);
		return l;
	}
}
