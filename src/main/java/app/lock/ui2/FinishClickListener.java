package app.lock.ui2;

import android.view.View;

import com.cyverel.doorlockscreen.LockSettingPreference;

public final class FinishClickListener implements View.OnClickListener {

    public final LockSettingPreference activity;

    public FinishClickListener(LockSettingPreference lockSettingActivity) {
        this.activity = lockSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LockSettingPreference lockSettingActivity = this.activity;
        int i = LockSettingPreference.DEFAULT_VALUE;
        lockSettingActivity.finish();
    }
}
