package app.lock.ui2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.cyverel.doorlockscreen.LockSettingPreference;

public final class ResumeResultCallback implements ActivityResultCallback {

    public final LockSettingPreference activity;

    public ResumeResultCallback(LockSettingPreference lockSettingActivity) {
        this.activity = lockSettingActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        LockSettingPreference lockSettingActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        if (lockSettingActivity.batteryOptiPending) {
            lockSettingActivity.updateBatteryCheckBox();
        }
    }
}
