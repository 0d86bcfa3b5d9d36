/*
 * Foreground service that keeps a screen-off receiver registered for as long as it lives. onCreate
 * posts the ongoing notification, registers a ScreenReceiver and sets isRunning. onDestroy
 * unregisters that same receiver and clears the flag, so isRunning tracks the registration. Which
 * lock appears is decided by the receiver, not here.
 */
package com.cyverel.doorlockscreen.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.cyverel.doorlockscreen.R;

import app.lock.receiver.ScreenReceiver;

/**
 * Runs in the foreground while a lock is on and shows the lock screen when the screen goes off.
 */
public class LockScreenService extends Service {
    /**
     * Static, so it can be read without a reference to the service; it is true only between
     * onCreate and onDestroy.
     */
    public static boolean isRunning;
    public static final String CHANNEL_ID = "lock_service";

    public ScreenReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        Notification.Builder builder;
        // From API 26 a notification needs a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.mipmap.icon).setContentTitle(getString(R.string.app_name));
        // Attaches the notification, under id 1, to this service as its foreground notification.
        startForeground(1, builder.build());

        screenReceiver = new ScreenReceiver();
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a sticky result, a service killed by the system is recreated, and onCreate runs
        // again and registers a new receiver.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
