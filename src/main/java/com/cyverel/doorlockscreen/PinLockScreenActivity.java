/*
 * Lock screen with PIN entry. onCreate inflates activity_main into a RelativeLayout and adds it
 * straight to the WindowManager as an overlay, with a window type and flags that depend on the API
 * level. It then shows LockPagerAdapter in a ViewPager on page 1, and loads an adaptive banner
 * once layout has run. When PinEntryListener reports an accepted PIN, UnlockTask animates the lock
 * layout away and plays the door sound. onResume and onPause register and unregister the slider's
 * minute-tick receiver and update MyApplication.isLockActive.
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
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyverel.doorlockscreen.service.LockNotificationListening;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.lock.time.TimeTickReceiver;
import app.lock.time.TimeUpdater;
import app.lock.ui.LockPagerAdapter;
import app.lock.ui.SliderView;
import app.lock.ui2.LockPreferences;
import app.lock.ui2.PinEntryListener;

public class PinLockScreenActivity extends AppCompatActivity {
    /**
     * Set to the newest instance in onCreate and never cleared in this class.
     */
    @SuppressLint("StaticFieldLeak")
    public static PinLockScreenActivity instance;

    public WindowManager windowManager;
    public RelativeLayout rootLayout;
    @SuppressLint("StaticFieldLeak")
    public MediaPlayer player;
    public FrameLayout adContainer;
    public ImageView lockIcon;
    public RelativeLayout lockLayout;
    public LockPagerAdapter pagerAdapter;
    /**
     * Reset to 0 in onCreate. onDestroy maps 0 to isLockActive = true and any other value to
     * false.
     */
    public int lockState = 0;
    public SharedPreferences prefs;

    public AdView adView;
    /**
     * The global layout listener fires on every layout pass. This flag means only the first call
     * to loadBannerAd does any work.
     */
    public boolean adLoadRequested = false;

    public PinEntryListener pinEntryListener;

    /**
     * The listener runs UnlockTask directly on whatever thread delivers onPinAccepted, without
     * posting it.
     */
    public PinLockScreenActivity() {
        pinEntryListener = new PinEntryListener() {
            @Override
            public void onPinAccepted() {
                new UnlockTask(PinLockScreenActivity.this).run();
            }
        };
    }

    /**
     * Works out the banner width in dp. It takes the container width in pixels; if that is 0
     * because nothing has been laid out yet, it falls back to the window bounds, but only on API
     * 30+. It then divides by the screen density and truncates to an int.
     */
    public static void loadBannerAd(PinLockScreenActivity pinLockScreenActivity) {
        if (pinLockScreenActivity.adLoadRequested) {
            return;
        }
        pinLockScreenActivity.adLoadRequested = true;
        pinLockScreenActivity.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.

        WindowMetrics windowMetrics = null;
        Rect bounds = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = pinLockScreenActivity.getWindowManager().getCurrentWindowMetrics();
            bounds = windowMetrics.getBounds();

        }


        float adWidthPixels = pinLockScreenActivity.adContainer.getWidth();

        if (adWidthPixels == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                adWidthPixels = bounds.width();
            }
        }

        float density = pinLockScreenActivity.getResources().getDisplayMetrics().density;
        // Example: a width of 1080 px at density 2.75 gives 392.7, which is cast down to 392 dp
        // for the adaptive size.
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                pinLockScreenActivity, adWidth);

        // load ads according to these new sizes.
        pinLockScreenActivity.adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        pinLockScreenActivity.adView.loadAd(adRequest);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params;

        // Overlay type by API level. 23–24 use TYPE_TOAST with show-when-locked and
        // dismiss-keyguard. 26 uses TYPE_APPLICATION_OVERLAY with show-when-locked. 27 and above
        // use TYPE_APPLICATION_OVERLAY with only layout-in-screen. Everything else, meaning below
        // 23 and exactly 25, uses TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        PixelFormat.TRANSLUCENT);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                            PixelFormat.TRANSLUCENT);
                } else {
                    params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                            PixelFormat.TRANSLUCENT);
                }
            }
        }

        // Let the window extend into the display cutout area
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode |=
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // The overlay belongs to the application's WindowManager, not to this activity's window.
        // It stays on screen until onDestroy removes it explicitly.
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        rootLayout = new RelativeLayout(getBaseContext());
        // The same params are also applied to the activity's own window.
        getWindow().setAttributes(params);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }

        View.inflate(this, R.layout.activity_main, rootLayout);
        windowManager.addView(rootLayout, params);

        // SetPinCodeActivity sets the same shared flag to false, so it reflects whichever of the
        // two screens was created most recently.
        Constant.isLockScreenMode = true;

        instance = this;

        lockState = 0;

        pagerAdapter = new LockPagerAdapter(this, pinEntryListener);
        ViewPager viewPager = rootLayout.findViewById(R.id.myViewPager);
        viewPager.setAdapter(pagerAdapter);
        // The pager starts on page 1, not the first page.
        viewPager.setCurrentItem(1);

        // play lock sound if sound is enable
        if (LockPreferences.isSoundEnabled(PinLockScreenActivity.this)) {
            // player stays null when sound is off. That is why UnlockTask and onDestroy check it
            // before use.
            player = MediaPlayer.create(this, R.raw.door_sound);
        }

        adContainer = rootLayout.findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adContainer.addView(adView);

        ViewTreeObserver viewTreeObserver = adContainer.getViewTreeObserver();
        // The listener is never removed. The adLoadRequested guard turns every call after the
        // first into a quick return.
        viewTreeObserver.addOnGlobalLayoutListener(() -> loadBannerAd(this));

        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        lockIcon = rootLayout.findViewById(R.id.openscreenLock);
        lockLayout = rootLayout.findViewById(R.id.mylock);


        ImageView imageView = rootLayout.findViewById(R.id.zipImageView);
        prefs = this.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);


        // Reads "selecttheme" with a default of 1, so the values 1 to 9 pick bg1 to bg9, e.g. 4
        // shows bg4. Any other value leaves the image the layout provides.
        if (prefs.getInt("selecttheme", 1) == 1) {
            imageView.setImageResource(R.drawable.bg1);
        } else if (prefs.getInt("selecttheme", 1) == 2) {
            imageView.setImageResource(R.drawable.bg2);
        } else if (prefs.getInt("selecttheme", 1) == 3) {
            imageView.setImageResource(R.drawable.bg3);
        } else if (prefs.getInt("selecttheme", 1) == 4) {
            imageView.setImageResource(R.drawable.bg4);
        } else if (prefs.getInt("selecttheme", 1) == 5) {
            imageView.setImageResource(R.drawable.bg5);
        } else if (prefs.getInt("selecttheme", 1) == 6) {
            imageView.setImageResource(R.drawable.bg6);
        } else if (prefs.getInt("selecttheme", 1) == 7) {
            imageView.setImageResource(R.drawable.bg7);
        } else if (prefs.getInt("selecttheme", 1) == 8) {
            imageView.setImageResource(R.drawable.bg8);
        } else if (prefs.getInt("selecttheme", 1) == 9) {
            imageView.setImageResource(R.drawable.bg9);
        }
    }

    /**
     * super runs first, then all cleanup happens inside one try block. If an early step throws,
     * for example removeView on a view that is not attached, the later steps are skipped and the
     * exception is only printed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (lockState == 0) {
                MyApplication.isLockActive = true;
            } else {
                MyApplication.isLockActive = false;
            }

            adView.destroy();
            windowManager.removeView(rootLayout);
            rootLayout.removeAllViews();
            if (player != null) {
                player.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the minute receiver that onResume registered. Unless
     * LockNotificationListening.allowBackground is true, it then moves this task back to the
     * front, which needs the REORDER_TASKS permission.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MyApplication.isLockActive = true;
        SliderView slider = pagerAdapter.slider;
        if (slider.timeReceiver != null) {
            slider.getContext().unregisterReceiver(slider.timeReceiver);
        }
        if (!LockNotificationListening.allowBackground) {
            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            am.moveTaskToFront(getTaskId(), 0);
        }
    }

    /**
     * TIME_TICK can only be received by a receiver registered in code. The new receiver is stored
     * in slider.timeReceiver so onPause can unregister that same object.
     */
    @Override
    public final void onResume() {
        MyApplication.isLockActive = true;
        SliderView slider = pagerAdapter.slider;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.TIME_TICK");
        TimeTickReceiver receiver = slider.timeReceiver = new TimeTickReceiver(slider.timeText, slider.dateText);
        slider.context.registerReceiver(receiver, filter);
        // Show the current time right away instead of waiting for the next tick
        new TimeUpdater(slider.timeText, slider.dateText).update();
        super.onResume();
    }

    /**
     * Returning false without calling super means the default back handling, which would finish
     * the activity, never starts for the back key.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Runs the unlock as the simple lock's handle does: the lock layout slides away with the door
     * sound, and PinLockAnimationListener closes the screen when the animation ends.
     */
    public static final class UnlockTask implements Runnable {
        /**
         * Keeps the activity so run can reach its lockLayout and player. The animation listener is
         * given this task.
         */
        public final PinLockScreenActivity activity;

        public UnlockTask(PinLockScreenActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Starts the unlock animation on the lock layout and hides the layout. The sound plays
            // only when onCreate created a player.
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.animation);
            animation.setAnimationListener(new PinLockAnimationListener(this));
            activity.lockLayout.startAnimation(animation);
            activity.lockLayout.setVisibility(View.GONE);
            if (activity.player != null) {
                activity.player.start();
            }
        }
    }
}
