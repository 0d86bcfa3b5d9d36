package app.lock.ui2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cyverel.doorlockscreen.LockSettingPreference;

public final class StoreLinkDismissListener implements View.OnClickListener {

    public final LockSettingPreference activity;

    public final Dialog dialog;

    public StoreLinkDismissListener(LockSettingPreference lockSettingActivity, Dialog dialog) {
        this.activity = lockSettingActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LockSettingPreference lockSettingActivity = this.activity;
        Dialog dialog = this.dialog;
        int i = LockSettingPreference.DEFAULT_VALUE;
        lockSettingActivity.getClass();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        try {
            lockSettingActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(lockSettingActivity, " Sorry, Not able to open!", 0).show();
        }
        dialog.cancel();
    }
}
