/*
 * Shows the lock screen by inflating activity_simple_lock into a RelativeLayout and adding it
 * straight to the WindowManager as its own window, with the window type and flags chosen by API
 * level. onCreate sets up the clock, the optional door sound, the themed background and the
 * handle's touch listener, and a banner ad is requested once its container has been laid out.
 * onResume fills in the time and registers a TIME_TICK receiver, which onPause unregisters.
 * onDestroy removes the window, releases the player and sets MyApplication.isLockActive from
 * lockState.
 */
package com.cyverel.doorlockscreen;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyverel.doorlockscreen.service.LockNotificationListening;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.lock.time.TimeTickReceiver;
import app.lock.time.TimeUpdater;

import app.lock.ui2.HandleTouchListener;
import app.lock.ui2.LockPreferences;

public class SimpleLockScreen extends AppCompatActivity {
    /**
     * Set to each newly created instance in onCreate, so other classes can reach the live lock
     * screen.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static SimpleLockScreen current;
    /**
     * Made anew in each onResume; it stays null until the first resume, which the null check in
     * onPause relies on.
     */
    public TimeTickReceiver timeReceiver;
    public RelativeLayout container;
    public TextView tvTime;
    public TextView tvDate;
    public AdView adView;
    public FrameLayout adContainerView;
    public boolean adLoaded = false;
    public ImageView openLocker;
    public RelativeLayout mylock;
    public WindowManager windowManager;
    public SharedPreferences settingPreference;

    public MediaPlayer mediaPlayer;
    /**
     * Reset to 0 in onCreate. In onDestroy, 0 keeps MyApplication.isLockActive true and any other
     * value clears it.
     */
    public int lockState = 0;


    public static void loadAd(SimpleLockScreen simpleLockScreen) {
        // The layout listener fires repeatedly; load the banner only once
        if (simpleLockScreen.adLoaded) {
            return;
        }
        // The flag is set before the request is built, so any later layout pass returns early even
        // if this load is still in progress.
        simpleLockScreen.adLoaded = true;
        simpleLockScreen.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdSize adSize = getAdSize(simpleLockScreen);
        simpleLockScreen.adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        simpleLockScreen.adView.loadAd(adRequest);
    }

    /**
     * Returns an adaptive banner sized to the container width in dp. For example, 1080 px at
     * density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private static AdSize getAdSize(SimpleLockScreen simpleLockScreen) {
        Rect bounds;
        float width;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = simpleLockScreen.getWindowManager().getCurrentWindowMetrics().getBounds();
        } else {
            DisplayMetrics metrics = simpleLockScreen.getResources().getDisplayMetrics();
            bounds = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        width = simpleLockScreen.adContainerView.getWidth();
        // A zero width means the container is not laid out yet, so the window bounds (below API
        // 30, the display's size) are used instead.
        if (width == 0.0f) {
            width = bounds.width();
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(simpleLockScreen, (int) (width / simpleLockScreen.getResources().getDisplayMetrics().density));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowManager.LayoutParams layoutParams;
        // API 23–24 uses TYPE_TOAST with show-when-locked and dismiss-keyguard, API 26 uses an
        // application overlay with show-when-locked, API 27 and up use an overlay with only
        // layout-in-screen, and the remaining levels use TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        } else {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Short-edges mode is ORed into the existing value so the overlay can extend into a
            // display cutout.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES | layoutParams.layoutInDisplayCutoutMode;
        }
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        container = new RelativeLayout(getBaseContext());
        // The same params are also applied to the activity's own window, separate from the overlay
        // added below.
        getWindow().setAttributes(layoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
        // The layout is inflated into container rather than set as content, so every view lookup
        // below goes through container.
        View.inflate(this, R.layout.activity_simple_lock, this.container);
        // The overlay window types used here need the draw-over-other-apps permission on API 23
        // and up, or addView fails.
        windowManager.addView(container, layoutParams);
        current = this;

        lockState = 0;

        tvTime = container.findViewById(R.id.tvTime);
        tvDate = container.findViewById(R.id.tvDate);
        tvTime.setTypeface(Typeface.createFromAsset(getAssets(), "HelveticaNeue-Thin.otf"));
        // The player exists only when sound is enabled, which is why onDestroy checks it for null.
        if (LockPreferences.isSoundEnabled(this)) {
            mediaPlayer = MediaPlayer.create(this, R.raw.door_sound);
        }


        adContainerView = container.findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adContainerView.addView(adView);
        // Waiting for a layout pass lets getAdSize read a real container width. The listener is
        // never removed, so it fires on every pass, and the adLoaded flag turns the later calls
        // into no-ops.
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> SimpleLockScreen.loadAd(this));


        // Sticky immersive mode hides the navigation bar and lets it return only briefly after a
        // swipe.
        container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        openLocker = this.container.findViewById(R.id.openscreenLock);
        mylock = this.container.findViewById(R.id.mylock);

        ImageView zipImage = container.findViewById(R.id.zipImageView);
        settingPreference = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
        // A missing key falls back to 1, giving bg1. Values outside 1–9 leave the layout's own
        // image in place.
        if (settingPreference.getInt("selecttheme", 1) == 1) {
            zipImage.setImageResource(R.drawable.bg1);
        } else if (settingPreference.getInt("selecttheme", 1) == 2) {
            zipImage.setImageResource(R.drawable.bg2);
        } else if (settingPreference.getInt("selecttheme", 1) == 3) {
            zipImage.setImageResource(R.drawable.bg3);
        } else if (settingPreference.getInt("selecttheme", 1) == 4) {
            zipImage.setImageResource(R.drawable.bg4);
        } else if (settingPreference.getInt("selecttheme", 1) == 5) {
            zipImage.setImageResource(R.drawable.bg5);
        } else if (settingPreference.getInt("selecttheme", 1) == 6) {
            zipImage.setImageResource(R.drawable.bg6);
        } else if (settingPreference.getInt("selecttheme", 1) == 7) {
            zipImage.setImageResource(R.drawable.bg7);
        } else if (settingPreference.getInt("selecttheme", 1) == 8) {
            zipImage.setImageResource(R.drawable.bg8);
        } else if (settingPreference.getInt("selecttheme", 1) == 9) {
            zipImage.setImageResource(R.drawable.bg9);
        }


        settingPreference = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
        openLocker.setImageResource(R.drawable.handle);

        // The handle's touch handling is delegated to HandleTouchListener, which receives this
        // activity.
        openLocker.setOnTouchListener(new HandleTouchListener(this));
    }

    @Override
    public final void onResume() {
        MyApplication.isLockActive = true;
        // The time is filled in right away because TIME_TICK arrives only once a minute. That
        // broadcast reaches only receivers registered at runtime, as this one is.
        new TimeUpdater(this.tvTime, this.tvDate).update();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.TIME_TICK");
        timeReceiver = new TimeTickReceiver(this.tvTime, this.tvDate);
        registerReceiver(this.timeReceiver, intentFilter);
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (timeReceiver != null) {
            unregisterReceiver(this.timeReceiver);
        }
        // Pausing does not release the lock. Unless LockNotificationListening.allowBackground is
        // set, the task is brought back to the front.
        MyApplication.isLockActive = true;
        if (!LockNotificationListening.allowBackground) {
            ((ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), 0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any exception from these steps, such as removeView on a view that is not attached, is
        // printed, and the remaining steps in the block are skipped.
        try {
            if (lockState == 0) {
                MyApplication.isLockActive = true;
            } else {
                MyApplication.isLockActive = false;
            }
            adView.destroy();
            windowManager.removeView(container);
            container.removeAllViews();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Returning false for BACK keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
