/*
 * Ends the settings activity passed to the constructor when the attached view is clicked.
 */
package app.lock.ui2;

import android.view.View;

import com.cyverel.doorlockscreen.LockSettingPreference;

public final class FinishClickListener implements View.OnClickListener {

    public final LockSettingPreference activity;

    public FinishClickListener(LockSettingPreference lockSettingActivity) {
        this.activity = lockSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
