package app.lock.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.cyverel.doorlockscreen.LockSettingPreference;

// Hides the battery info layout, clears the pending flag and opens the
// battery optimization settings, retrying without the package data when
// no activity handles the first intent.
public final class BatteryOptimizationClickListener implements View.OnClickListener {
    public final LockSettingPreference activity;

    public BatteryOptimizationClickListener(LockSettingPreference activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only a visible layout is hidden. This is the counterpart of action 0 in
        // BatteryTipsClickListener, which shows it.
        if (activity.batteryInfoLayout.getVisibility() == View.VISIBLE) {
            activity.batteryInfoLayout.setVisibility(View.GONE);
        }
        // The flag is cleared before the SDK check, so it resets even where no settings screen
        // opens.
        activity.batteryOptiPending = false;
        // The battery optimization settings action exists only from API 23 (M); older versions
        // stop here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        try {
            Intent i = new Intent();
            i.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
            i.setData(Uri.parse("package:" + activity.getPackageName()));
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.settingsLauncher.launch(i);
        } catch (ActivityNotFoundException e2) {
            Intent i2 = new Intent();
            i2.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
            i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.settingsLauncher.launch(i2);
        }
    }
}
