package app.lock.ui2;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.lock.ui.PinKeypadView;
import com.cyverel.doorlockscreen.LockSettingPreference;
import z4.ClearTextEndIconDelegate;

public final class ActionClickListener implements View.OnClickListener {

    // 0 runs the settings screen handler, 1 the keypad handler, anything else clears the text field
    public final int action;

    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LockSettingPreference lockSettingActivity = (LockSettingPreference) this.target;
                // Clicking only hides the layout, never shows it.
                if (lockSettingActivity.batteryInfoLayout.getVisibility() == View.VISIBLE) {
                    lockSettingActivity.batteryInfoLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                PinKeypadView pinKeypadView = (PinKeypadView) this.target;
                pinKeypadView.digitCount++;
                pinKeypadView.handleKeyInput(9);
                return;
            default:
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
                EditText editText = delegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Clears the text in place, then refreshIconState() runs only when the field exists.
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshIconState();
                    return;
                }
                return;
        }
    }
}
