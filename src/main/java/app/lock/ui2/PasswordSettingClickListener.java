/*
 * Serves two screens by action code. With 0 the settings screen asks the system to start its flow
 * for setting a new device password. Otherwise the digit 5 is entered on the PIN keypad, and each
 * branch casts the target, so target and code must match.
 */
package app.lock.ui2;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import app.lock.ui.PinKeypadView;
import com.cyverel.doorlockscreen.LockSettingPreference;

public final class PasswordSettingClickListener implements View.OnClickListener {

    // 0 runs the settings screen handler, anything else the keypad handler
    public final int action;

    /**
     * Typed as a key event callback so that it can hold either an activity or a view.
     */
    public final KeyEvent.Callback target;

    public PasswordSettingClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LockSettingPreference lockSettingActivity = (LockSettingPreference) this.target;
                lockSettingActivity.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
                return;
            default:
                PinKeypadView pinKeypadView = (PinKeypadView) this.target;
                pinKeypadView.digitCount++;
                pinKeypadView.handleKeyInput(5);
                return;
        }
    }
}
