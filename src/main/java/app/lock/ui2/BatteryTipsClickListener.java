package app.lock.ui2;

import android.view.KeyEvent;
import android.view.View;

import app.lock.ui.PinKeypadView;
import com.cyverel.doorlockscreen.LockSettingPreference;

// Shared click listener. Action 0 shows the battery info layout on the
// settings screen; any other action forwards key 1 to the keypad view.
public final class BatteryTipsClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public BatteryTipsClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Action 0 needs target to be a LockSettingPreference, or this cast throws
                // ClassCastException.
                LockSettingPreference activity = (LockSettingPreference) target;
                if (activity.batteryInfoLayout.getVisibility() == View.GONE) {
                    activity.batteryInfoLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                PinKeypadView view = (PinKeypadView) target;
                // The count is raised before handleKeyInput, so the keypad already counts this
                // press.
                view.digitCount++;
                view.handleKeyInput(1);
                break;
            }
        }
    }
}
