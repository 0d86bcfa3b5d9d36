package app.lock.ui2;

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

public final class PinResultCallback implements ActivityResultCallback {

    public final LockSettingPreference activity;

    public PinResultCallback(LockSettingPreference lockSettingActivity) {
        this.activity = lockSettingActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        LockSettingPreference lockSettingActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int i = LockSettingPreference.DEFAULT_VALUE;
        lockSettingActivity.getClass();
        int resultCode = result.getResultCode();
        if (resultCode == -1) {
            // First-time enable: turn on PIN lock, switch off the normal lock so both are never
            // on, then start the service.
            if (!PreferenceManager.getDefaultSharedPreferences(lockSettingActivity).getBoolean("PinCodeLockScreen", false)) {
                LockPreferences.setPinCodeLockScreen(lockSettingActivity, Boolean.TRUE);
                lockSettingActivity.pinLockIcon.setImageResource(R.drawable.on);
                if (LockPreferences.isLockScreenEnabled(lockSettingActivity).booleanValue()) {
                    LockPreferences.setLockScreenEnabled(lockSettingActivity, Boolean.FALSE);
                    lockSettingActivity.normalLockIcon.setImageResource(R.drawable.of);
                }
                LockPreferences.setLockScreenUnlock(lockSettingActivity, Boolean.TRUE);
                Intent intent = new Intent(lockSettingActivity, LockScreenService.class);
                // On API 26 and up a background app must start the service as a foreground
                // service.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(lockSettingActivity, intent);
                } else {
                    lockSettingActivity.startService(intent);
                }
            } else {
                // When PIN lock was already on, the result only means the PIN changed.
                Toast.makeText(lockSettingActivity.getApplicationContext(), "You Pin Code Changed Now..", 1).show();
            }
        } else {
            Toast.makeText(lockSettingActivity.getApplicationContext(), "No Pin Selected.", 1).show();
        }
    }
}
