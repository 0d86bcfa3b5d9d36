/*
 * Starts the Mobile Ads SDK once when the process starts, and holds static flags shared across
 * screens; PinLockScreenActivity writes isLockActive.
 */
package com.cyverel.doorlockscreen;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.lock.ui2.AppInitCallback;

public class MyApplication extends Application {
    public static boolean isAdShown = false;
    public static boolean isLockActive;

    @Override
    public final void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new AppInitCallback());
    }
}
