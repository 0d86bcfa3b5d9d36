/*
 * Opens the developer page link from the settings activity, then cancels the dialog, in that order
 * and whether or not the link could be opened.
 */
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

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // A missing viewer app yields a short toast, and the dialog is still cancelled
            // afterwards.
            Toast.makeText(activity, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
        // Uses cancel() rather than dismiss(), so any cancel listener set on the dialog also
        // fires.
        dialog.cancel();
    }
}
