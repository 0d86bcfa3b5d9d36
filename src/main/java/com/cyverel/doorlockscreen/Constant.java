package com.cyverel.doorlockscreen;

/**
 * Process-wide flags shared by the keypad and the screens that host it.
 */
public final class Constant {
    /**
     * True while the keypad checks a PIN on the lock screen, false while it sets a new one.
     */
    public static boolean isLockScreenMode;
}
