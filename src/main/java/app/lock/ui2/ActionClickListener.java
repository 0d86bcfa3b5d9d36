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

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LockSettingPreference lockSettingActivity = (LockSettingPreference) this.target;
                // 0 is View.VISIBLE; clicking only hides the layout, never shows it.
                if (lockSettingActivity.batteryInfoLayout.getVisibility() == 0) {
                    lockSettingActivity.batteryInfoLayout.setVisibility(8);
                    return;
                }
                return;
            case 1:
                PinKeypadView pinKeypadView = (PinKeypadView) this.target;
                pinKeypadView.getClass();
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
