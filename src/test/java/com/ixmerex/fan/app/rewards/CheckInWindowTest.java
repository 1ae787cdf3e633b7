/*
 * Checks CheckInManager's time-window states against events that start and end at set minute
 * offsets from the current clock. Each event is a dynamic proxy of the Event interface that
 * answers only getEpoch and getEndEpoch, so the manager is judged on those two epoch-second values
 * alone.
 */
package com.ixmerex.fan.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixmerex.fan.model.realm.Event;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The check-in window: opens an hour before the start, closes at the end, counted down the hour before. */
@RunWith(RobolectricTestRunner.class)
public class CheckInWindowTest {

    /**
     * Offsets are in minutes and are turned into epoch seconds. A negative offset puts the time in
     * the past, and a null end gives an end epoch of 0. For example, 90 gives start = now + 5400.
     */
    private static Event event(long startFromNowMinutes, Long endFromNowMinutes) {
        long now = System.currentTimeMillis() / 1000;
        long start = now + startFromNowMinutes * 60;
        long end = endFromNowMinutes == null ? 0 : now + endFromNowMinutes * 60;
        // Every proxied call other than the two epoch getters answers null.
        return (Event) Proxy.newProxyInstance(Event.class.getClassLoader(), new Class<?>[] {Event.class},
                (proxy, method, args) -> method.getName().equals("getEpoch") ? start : method.getName().equals("getEndEpoch") ? end : null);
    }

    @Test
    public void theWindowStateFollowsTheEventsStartAndEnd() {
        CheckInManager manager = CheckInManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(CheckInManager.BEFORE, manager.getTimeWindowState(event(180, null)));
        Event soon = event(90, null);
        // A start 90 minutes ahead falls in the countdown hour. The window opens 60 minutes before
        // the start, so about 30 minutes remain. The 29 to 30 range allows for rounding and for
        // the clock moving between calls.
        assertEquals(CheckInManager.COUNTDOWN, manager.getTimeWindowState(soon));
        assertTrue(manager.getCountDownTimeRemaining(soon) >= 29 && manager.getCountDownTimeRemaining(soon) <= 30);
        assertTrue(manager.isInTimeWindow(event(30, null)));
        assertTrue(manager.isInTimeWindow(event(-120, null)));
        // An end one hour ago closes the window, even for the same start that counts as inside
        // when no end is given.
        assertEquals(CheckInManager.AFTER, manager.getTimeWindowState(event(-120, -60L)));
        // With no end, a start five hours back is past the window, while two hours back was still
        // inside it.
        assertEquals(CheckInManager.AFTER, manager.getTimeWindowState(event(-300, null)));
    }
}
