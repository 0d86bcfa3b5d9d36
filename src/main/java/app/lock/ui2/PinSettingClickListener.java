/*
 * Serves two screens by action code. With 0 the settings activity launches the PIN setup screen
 * through its result launcher, so the setup result comes back to a result callback instead of
 * being lost. Any other code enters the digit 4 on the PIN keypad, and each branch casts the
 * target, so target and code must match.
 */
package app.lock.ui2;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import app.lock.ui.PinKeypadView;
import com.cyverel.doorlockscreen.LockSettingPreference;
import com.cyverel.doorlockscreen.SetPinCodeActivity;

public final class PinSettingClickListener implements View.OnClickListener {

    // 0 runs the settings screen handler, anything else the keypad handler
    public final int action;

    public final KeyEvent.Callback target;

    public PinSettingClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LockSettingPreference lockSettingActivity = (LockSettingPreference) this.target;
                Intent intent = new Intent(lockSettingActivity, SetPinCodeActivity.class);
                // Uses the activity's registered launcher rather than startActivity, so the result
                // code of the setup screen is delivered back.
                lockSettingActivity.pinCodeLauncher.launch(intent);
                return;
            default:
                PinKeypadView pinKeypadView = (PinKeypadView) this.target;
                // The press count is bumped before handleKeyInput, so the handler sees the updated
                // count.
                pinKeypadView.digitCount++;
                pinKeypadView.handleKeyInput(4);
                return;
        }
    }
}
