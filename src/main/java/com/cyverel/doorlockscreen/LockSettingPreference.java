/*
 * Settings screen for the lock. It shows a banner ad, gives each settings row a listener that
 * receives this activity, and sets on/off icons from saved preferences. The two result launchers
 * are registered when the activity is constructed, so those listeners can start other screens and
 * get results back through PinResultCallback and ResumeResultCallback. On API 23 and above, a
 * broadcast receiver and updateBatteryCheckBox copy the battery-optimization exemption into a
 * checkbox and the "batteryStu" preference. If LockPreferences.isLockScreenUnlock is true and
 * LockScreenService is not running, onCreate starts the service.
 */
package com.cyverel.doorlockscreen;

import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.cyverel.doorlockscreen.service.LockScreenService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.lock.ui2.ActionClickListener;
import app.lock.ui2.BatteryOptimizationClickListener;
import app.lock.ui2.BatteryTipsClickListener;
import app.lock.ui2.DeveloperLinkClickListener;
import app.lock.ui2.DismissClickListener;
import app.lock.ui2.FinishClickListener;
import app.lock.ui2.LockPreferences;
import app.lock.ui2.LockToggleClickListener;
import app.lock.ui2.PasswordSettingClickListener;
import app.lock.ui2.PinLockClickListener;
import app.lock.ui2.PinResultCallback;
import app.lock.ui2.PinSettingClickListener;
import app.lock.ui2.PrivacyPolicyClickListener;
import app.lock.ui2.ResumeResultCallback;
import app.lock.ui2.ShareAppClickListener;
import app.lock.ui2.SoundToggleClickListener;
import app.lock.ui2.StoreLinkDismissListener;

import java.util.Objects;

public class LockSettingPreference extends AppCompatActivity {
    /**
     * These are public and every listener is handed this activity, so listener code can change
     * these icons and the battery views after they are clicked.
     */
    public ImageView normalLockIcon, pinLockIcon, soundIcon;
    public LinearLayout batteryInfoLayout;
    public ImageView optimizeCheckBox;
    /**
     * Set to true by whitelistReceiver when a whitelist change arrives and the app is still not
     * exempt from battery optimization.
     */
    public boolean batteryOptiPending;
    public ActivityResultLauncher<Intent> pinCodeLauncher;
    public ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * registerForActivityResult must run before the activity reaches STARTED. Calling it in the
     * constructor meets that rule, and both launchers are ready before any click listener can use
     * them.
     */
    public LockSettingPreference() {
        pinCodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PinResultCallback(this));
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResumeResultCallback(this));
    }

    /**
     * A reference back to this same activity, assigned at the start of onCreate.
     */
    public LockSettingPreference activity;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        setContentView(R.layout.lock_prefs);

        // setNavigationBarColor exists only from API 21, so older devices keep the default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }
        // The banner has a fixed BANNER size and is added to adLayoutSetting in code. onPause,
        // onResume and onDestroy below pass the lifecycle on to it through the adView field.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        LinearLayout adContainer = findViewById(R.id.adLayoutSetting);
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        RelativeLayout normalLockBar = findViewById(R.id.normalScreenLockBar);
        RelativeLayout pinLockBar = findViewById(R.id.screenLockPinBar);
        RelativeLayout soundBar = findViewById(R.id.soundBar);
        LinearLayoutCompat changePinBar = findViewById(R.id.changePinKeyBar);
        LinearLayoutCompat passwordBar = findViewById(R.id.default_lock);
        LinearLayoutCompat shareApp = findViewById(R.id.shareApp);
        LinearLayoutCompat moreApp = findViewById(R.id.moreApp);
        LinearLayoutCompat privacyPolicy = findViewById(R.id.privacy);
        normalLockIcon = findViewById(R.id.lock_off_on_normal);
        pinLockIcon = findViewById(R.id.lock_off_on_pin);
        soundIcon = findViewById(R.id.sound_off_on);

        // Each row gets its own listener, built with this activity so the listener can change the
        // icons, preferences or launchers held here.
        normalLockBar.setOnClickListener(new LockToggleClickListener(this, 0));
        pinLockBar.setOnClickListener(new PinLockClickListener(this, 0));
        soundBar.setOnClickListener(new SoundToggleClickListener(this, 0));
        changePinBar.setOnClickListener(new PinSettingClickListener(this, 0));
        passwordBar.setOnClickListener(new PasswordSettingClickListener(this, 0));
        shareApp.setOnClickListener(new ShareAppClickListener(this, 0));
        moreApp.setOnClickListener(new DeveloperLinkClickListener(this, 0));
        privacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this, 0));

        // The battery-optimization exemption only exists from API 23. Below that, the row is
        // hidden and no receiver is registered, and onDestroy checks the same version before it
        // unregisters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            batteryInfoLayout = findViewById(R.id.batteryInfoTips);
            optimizeCheckBox = findViewById(R.id.optimizeCheckBox);
            Button denyBtn = findViewById(R.id.denyBtn);
            Button allowBtn = findViewById(R.id.allowBtn);
            denyBtn.setOnClickListener(new ActionClickListener(0, this));
            allowBtn.setOnClickListener(new BatteryOptimizationClickListener(this));
            RelativeLayout batteryOptibar = findViewById(R.id.batteryOptiBar);
            batteryOptibar.setOnClickListener(new BatteryTipsClickListener(this, 0));
            // Registered here and unregistered in onDestroy, so it lives as long as this screen.
            IntentFilter filter = new IntentFilter("android.os.action.POWER_SAVE_WHITELIST_CHANGED");
            registerReceiver(whitelistReceiver, filter);
            // Syncs the checkbox with the current system state once at startup. After that, the
            // receiver handles later changes.
            updateBatteryCheckBox();
        } else {
            RelativeLayout batteryOptibar = findViewById(R.id.batteryOptiBar);
            batteryOptibar.setVisibility(View.GONE);
        }

        // From API 26, a service started from the app must be started as a foreground service. The
        // service then has to call startForeground soon, or the system stops it.
        if (LockPreferences.isLockScreenUnlock(this) && !LockScreenService.isRunning) {
            Intent intent = new Intent(this, LockScreenService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent);
            } else {
                startService(intent);
            }
        }

        boolean isLockScreenEnabled = LockPreferences.isLockScreenEnabled(this);
        if (isLockScreenEnabled) {
            normalLockIcon.setImageResource(R.drawable.on);
        } else {
            pinLockIcon.setImageResource(R.drawable.on);
        }
        // Read from the default preferences under "PinCodeLockScreen", which is false when unset.
        // Both branches below overwrite the pin icon, so this check alone decides the icon it ends
        // up with.
        boolean isLockPinCodeEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PinCodeLockScreen", false);
        if (isLockPinCodeEnabled) {
            pinLockIcon.setImageResource(R.drawable.on);
        } else {
            pinLockIcon.setImageResource(R.drawable.of);
        }

        // The sound icon follows LockPreferences.isSoundEnabled: "on" when it is true, "of"
        // otherwise.
        boolean isSoundPlay = LockPreferences.isSoundEnabled(this);
        if (isSoundPlay) {
            soundIcon.setImageResource(R.drawable.on);
        } else {
            soundIcon.setImageResource(R.drawable.of);
        }
    }

    /**
     * Asks PowerManager whether this package is exempt. It stores the answer as "batteryStu", true
     * when exempt and false otherwise, with an asynchronous apply, and shows check_box or
     * uncheck_box. optimizeCheckBox is only assigned in the API 23+ branch of onCreate, so call
     * this after onCreate has run.
     */
    public final void updateBatteryCheckBox() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) this.getApplicationContext().getSystemService(POWER_SERVICE);
            boolean isWhiteListing = powerManager.isIgnoringBatteryOptimizations(this.getPackageName());
            if (!isWhiteListing) {
                SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                prefsEditor.putBoolean("batteryStu", false);
                prefsEditor.apply();

                optimizeCheckBox.setBackgroundResource(R.drawable.uncheck_box);
            } else {
                SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                prefsEditor.putBoolean("batteryStu", true);
                prefsEditor.apply();

                optimizeCheckBox.setBackgroundResource(R.drawable.check_box);
            }
        }
    }

    /**
     * Registered only on API 23+. The action is compared without regard to case. When the app has
     * just become exempt, the screen is relaunched instead of the checkbox being updated in place.
     */
    public BroadcastReceiver whitelistReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action.equalsIgnoreCase("android.os.action.POWER_SAVE_WHITELIST_CHANGED")) {

                PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
                boolean isWhiteListing = powerManager.isIgnoringBatteryOptimizations(LockSettingPreference.this.getPackageName());
                if (isWhiteListing) {

                    // getIntent returns the intent that launched this screen. The relaunch
                    // therefore carries its original extras plus ScreenNxt=true. TaskStackBuilder
                    // puts the parent activities from the manifest in front of it.
                    Intent actionIntent = getIntent();
                    actionIntent.putExtra("ScreenNxt", true);
                    TaskStackBuilder.create(LockSettingPreference.this)
                            .addNextIntentWithParentStack(actionIntent)
                            .startActivities();
                } else {
                    batteryOptiPending = true;
                }
            }
        }
    };

    /**
     * Back does not close the screen directly. It opens a dialog that cannot be cancelled by back
     * or by touching outside. Yes goes to FinishClickListener, Cancel only dismisses, and No goes
     * to StoreLinkDismissListener, which gets both the activity and the dialog.
     */
    @Override
    public final void onBackPressed() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.back_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        View layoutYes = dialog.findViewById(R.id.unSaveYes);
        View layoutNo = dialog.findViewById(R.id.unSaveNo);
        View layoutCancel = dialog.findViewById(R.id.unSaveCancel);

        layoutYes.setOnClickListener(new FinishClickListener(this));
        layoutCancel.setOnClickListener(new DismissClickListener(dialog));
        layoutNo.setOnClickListener(new StoreLinkDismissListener(this, dialog));

        Window window = dialog.getWindow();
        // setLayout comes after setContentView so the dialog spans the full screen width.
        // requireNonNull throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(window).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered.
     * That is why it uses the same API check as the registration in onCreate.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            unregisterReceiver(whitelistReceiver);
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner while the screen is not in the foreground, and onResume below resumes it.
     * Both check for null, so they are no-ops before the ad view exists.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
