/*
 * Debounces taps across the whole app: every caller shares lastClickTime, so a tap on one button
 * blocks a tap on another within 500 ms.
 */
package com.bridera.bf.schoolrk.utils;

import android.os.SystemClock;

/**
 * Guard against repeated taps: one shared timestamp for every click handler.
 */
public class ClickUtils {
    private static final long MIN_INTERVAL = 500;
    /** So that a first tap soon after boot (uptime under MIN_INTERVAL) still counts. */
    private static long lastClickTime = -MIN_INTERVAL;

    /**
     * Returns true when called again within MIN_INTERVAL ms of the last accepted tap; the caller
     * then ignores the tap.
     */
    public static boolean isFastClick() {
        // uptimeMillis does not jump when the user changes the wall clock, unlike
        // currentTimeMillis.
        long now = SystemClock.uptimeMillis();
        // Example: an accepted tap at 1000 and the next at 1300 give 300 < 500, so that tap is
        // rejected without moving lastClickTime; a tap at 1600 gives 600 and is accepted.
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
