/*
 * Ignores the returned result itself. If batteryOptiPending is set on the settings activity, it
 * calls updateBatteryCheckBox there, whatever the result code.
 */
package app.lock.ui2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.cyverel.doorlockscreen.LockSettingPreference;

public final class ResumeResultCallback implements ActivityResultCallback<ActivityResult> {

    public final LockSettingPreference activity;

    public ResumeResultCallback(LockSettingPreference lockSettingActivity) {
        this.activity = lockSettingActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (activity.batteryOptiPending) {
            activity.updateBatteryCheckBox();
        }
    }
}
