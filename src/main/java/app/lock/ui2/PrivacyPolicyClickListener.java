/*
 * With action code 0 the settings screen opens the privacy policy web page in a viewer activity.
 * With any other code the digit 8 is entered on the PIN keypad. Both branches cast the same
 * target, so the code decides which type it must be.
 */
package app.lock.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import app.lock.ui.PinKeypadView;
import com.cyverel.doorlockscreen.LockSettingPreference;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

    // 0 runs the settings screen handler, anything else the keypad handler
    public final int action;

    public final KeyEvent.Callback target;

    public PrivacyPolicyClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LockSettingPreference lockSettingActivity = (LockSettingPreference) this.target;
                try {
                    // Only startActivity can throw ActivityNotFoundException here, even though the
                    // intent is also built inside the try.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://app-policy.example/2021/03/Privacy-policy.html"));
                    lockSettingActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e2) {
                    // Here a missing viewer app is only logged, and the user is shown nothing.
                    e2.printStackTrace();
                    return;
                }
            default:
                PinKeypadView pinKeypadView = (PinKeypadView) this.target;
                pinKeypadView.digitCount++;
                pinKeypadView.handleKeyInput(8);
                return;
        }
    }
}
