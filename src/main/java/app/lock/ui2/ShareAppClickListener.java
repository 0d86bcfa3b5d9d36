/*
 * Click handler shared by two screens, branching on the action code. Code 0 builds a plain-text
 * share intent, with the app name as subject and a store link ending in the package name, and
 * shows it through a chooser. Any other code presses digit 6 on a PIN keypad.
 */
package app.lock.ui2;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import app.lock.ui.PinKeypadView;
import com.cyverel.doorlockscreen.LockSettingPreference;
import com.cyverel.doorlockscreen.R;

public final class ShareAppClickListener implements View.OnClickListener {

    // 0 runs the settings screen handler (shares the app's store link), anything else the keypad
    // handler
    public final int action;

    public final KeyEvent.Callback target;

    public ShareAppClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The cast throws ClassCastException unless action 0 was paired with a
                // LockSettingPreference target.
                LockSettingPreference lockSettingActivity = (LockSettingPreference) this.target;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, lockSettingActivity.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + lockSettingActivity.getPackageName());
                lockSettingActivity.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            default:
                PinKeypadView pinKeypadView = (PinKeypadView) this.target;
                // The digit count rises before handleKeyInput runs, so the keypad sees this press
                // as already counted.
                pinKeypadView.digitCount++;
                pinKeypadView.handleKeyInput(6);
                return;
        }
    }
}
