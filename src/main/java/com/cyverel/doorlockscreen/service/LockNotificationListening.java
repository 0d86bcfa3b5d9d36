package com.cyverel.doorlockscreen.service;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener that the second permission step asks the user to enable. Its flag
 * lets a lock screen go to the background instead of pulling its task back to the front.
 */
public class LockNotificationListening extends NotificationListenerService {
    public static boolean allowBackground;
}
