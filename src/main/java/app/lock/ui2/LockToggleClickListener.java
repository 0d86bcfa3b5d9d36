/*
 * Handles two unrelated clicks, chosen by the action value given at construction. On the settings
 * activity it flips the plain lock screen; on the keypad view it enters a key. The target is cast
 * to the class that its action expects, so a mismatched pair throws ClassCastException. Turning
 * the plain lock on also writes the pin lock preference false and sets its icon off.
 */
package app.lock.ui2;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.lock.ui.PinKeypadView;
import com.cyverel.doorlockscreen.LockSettingPreference;
import com.cyverel.doorlockscreen.R;
import com.cyverel.doorlockscreen.service.LockScreenService;

// Shared click listener. Action 0 toggles the normal lock screen and its
// service; any other action forwards key -1 to the keypad view.
public final class LockToggleClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public LockToggleClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                LockSettingPreference activity = (LockSettingPreference) target;
                // The current state comes from LockPreferences rather than from the icon, so the
                // toggle follows the stored value even if the icon is stale.
                boolean isEnabled = LockPreferences.isLockScreenEnabled(activity);
                if (!isEnabled) {
                    LockPreferences.setLockScreenEnabled(activity, true);
                    activity.normalLockIcon.setImageResource(R.drawable.on);
                    LockPreferences.setPinCodeLockScreen(activity, false);
                    activity.pinLockIcon.setImageResource(R.drawable.of);
                    // The unlock flag changes together with the service: it is set true before the
                    // start and false before the stop in the other branch.
                    LockPreferences.setLockScreenUnlock(activity, true);
                    Intent svc = new Intent(activity, LockScreenService.class);
                    // From API 26 (O) the service start goes through ContextCompat.startForegroundService. Older versions call
                    // startService directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(activity, svc);
                    } else {
                        activity.startService(svc);
                    }
                } else {
                    LockPreferences.setLockScreenEnabled(activity, false);
                    activity.normalLockIcon.setImageResource(R.drawable.of);
                    LockPreferences.setLockScreenUnlock(activity, false);
                    activity.stopService(new Intent(activity, LockScreenService.class));
                }
                break;
            }
            default: {
                PinKeypadView view = (PinKeypadView) target;
                view.digitCount++;
                // digitCount is incremented before forwarding; -1 is the key value this button
                // passes to handleKeyInput.
                view.handleKeyInput(-1);
                break;
            }
        }
    }
}
