/*
 * Handles the result of the PIN setup screen. On success, the first time a PIN is set it turns the
 * PIN lock on, switches the plain lock off, marks the lock unlocked and starts the lock screen
 * service. Later successes only show a toast, and any other result code reports that no PIN was
 * chosen.
 */
package app.lock.ui2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import com.cyverel.doorlockscreen.LockSettingPreference;
import com.cyverel.doorlockscreen.R;
import com.cyverel.doorlockscreen.service.LockScreenService;

public final class PinResultCallback implements ActivityResultCallback<ActivityResult> {

    public final LockSettingPreference activity;

    public PinResultCallback(LockSettingPreference lockSettingActivity) {
        this.activity = lockSettingActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            // Reads the key that setPinCodeLockScreen writes, so only the first successful setup
            // takes this branch.
            if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("PinCodeLockScreen", false)) {
                LockPreferences.setPinCodeLockScreen(activity, true);
                activity.pinLockIcon.setImageResource(R.drawable.on);
                if (LockPreferences.isLockScreenEnabled(activity)) {
                    LockPreferences.setLockScreenEnabled(activity, false);
                    // Keeps the two lock modes exclusive: turning the PIN lock on switches the
                    // plain lock and its icon off.
                    activity.normalLockIcon.setImageResource(R.drawable.of);
                }
                LockPreferences.setLockScreenUnlock(activity, true);
                Intent intent = new Intent(activity, LockScreenService.class);
                // From Android O a service must be started as a foreground service, which must
                // then call startForeground soon after.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(activity, intent);
                } else {
                    activity.startService(intent);
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "You Pin Code Changed Now..", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "No Pin Selected.", Toast.LENGTH_LONG).show();
        }
    }
}
