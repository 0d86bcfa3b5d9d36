/*
 * Serves two screens, chosen by the action code given at construction. With code 0 the settings
 * screen opens the developer page link in a viewer activity. With any other code the digit 7 is
 * entered on the PIN keypad. Each branch casts the target, so the target and the code must match.
 */
package app.lock.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import app.lock.ui.PinKeypadView;
import com.cyverel.doorlockscreen.LockSettingPreference;

public final class DeveloperLinkClickListener implements View.OnClickListener {

    // 0 runs the settings screen handler, anything else the keypad handler
    public final int action;

    /**
     * Typed as a key event callback so that one field can hold either an activity or a view; a
     * wrong pairing fails with a ClassCastException on click.
     */
    public final KeyEvent.Callback target;

    public DeveloperLinkClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LockSettingPreference lockSettingActivity = (LockSettingPreference) this.target;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                try {
                    lockSettingActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // When no installed app can open the link, a short toast replaces the
                    // exception.
                    Toast.makeText(lockSettingActivity, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                PinKeypadView pinKeypadView = (PinKeypadView) this.target;
                pinKeypadView.digitCount++;
                pinKeypadView.handleKeyInput(7);
                return;
        }
    }
}
