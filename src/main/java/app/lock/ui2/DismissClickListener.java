package app.lock.ui2;

import android.app.Dialog;
import android.view.View;

import com.cyverel.doorlockscreen.LockSettingPreference;

public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int i = LockSettingPreference.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
