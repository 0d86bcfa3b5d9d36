package app.lock.ui2;

import android.content.Intent;

import com.cyverel.doorlockscreen.LockSettingPreference;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public final class ReviewFlowListener implements x3.c_2 {

    public final LockSettingPreference activity;

    public final d5.f_2 reviewManager;

    public ReviewFlowListener(LockSettingPreference lockSettingActivity, d5.f_2 reviewManager) {
        this.activity = lockSettingActivity;
        this.reviewManager = reviewManager;
    }

    // Launches the review flow once the review info request has succeeded
    @Override
    public final void h(x3.g_2 task) {
        LockSettingPreference lockSettingActivity = this.activity;
        d5.f_2 manager = this.reviewManager;
        int i = LockSettingPreference.classInitMarker;
        lockSettingActivity.getClass();
        if (task.k()) {
            d5.b_2 info = (d5.b_2) task.h();
            manager.getClass();
            x3.v pending;
            if (info.c()) {
                pending = new x3.v<>();
                pending.n(null);
            } else {
                Intent intent = new Intent(lockSettingActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.b());
                // Passes the current system UI flags so the wrapper activity matches the caller's
                // window.
                intent.putExtra("window_flags", lockSettingActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                x3.h_2 completionSource = new x3.h_2<>();
                intent.putExtra("result_receiver", new d5.e_2(manager.b, completionSource));
                lockSettingActivity.startActivity(intent);
                pending = completionSource.a;
            }
            // The listener ignores the outcome, so the flow's result never changes app state.
            pending.l(new NoOpCompleteListener());
        }
    }
}
