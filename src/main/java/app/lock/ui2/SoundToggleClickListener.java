/*
 * Serves both the settings activity and the keypad view, selected by action and cast to match. For
 * the settings case it reads the sound state through LockPreferences, writes the opposite value to
 * the "_Sound" key of default SharedPreferences, and updates soundIcon to match.
 */
package app.lock.ui2;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import app.lock.ui.PinKeypadView;
import com.cyverel.doorlockscreen.LockSettingPreference;
import com.cyverel.doorlockscreen.R;

// Shared click listener. Action 0 toggles the sound setting; any other
// action forwards key 3 to the keypad view.
public final class SoundToggleClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public SoundToggleClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                LockSettingPreference activity = (LockSettingPreference) target;
                // Reading goes through LockPreferences while writing uses the "_Sound" key
                // directly; the toggle flips only if both refer to the same key.
                boolean isEnabled = LockPreferences.isSoundEnabled(activity);
                if (!isEnabled) {
                    SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    e.putBoolean("_Sound", true);
                    // apply writes asynchronously, so the icon changes without waiting for the
                    // disk write.
                    e.apply();
                    activity.soundIcon.setImageResource(R.drawable.on);
                } else {
                    SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    e.putBoolean("_Sound", false);
                    e.apply();
                    activity.soundIcon.setImageResource(R.drawable.of);
                }
                break;
            }
            default: {
                PinKeypadView view = (PinKeypadView) target;
                view.digitCount++;
                view.handleKeyInput(3);
                break;
            }
        }
    }
}
