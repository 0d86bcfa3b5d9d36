/*
 * Chooses between the settings activity and the keypad view by the action value given at
 * construction, casting target to the matching class. Turning the pin lock on launches the pin
 * setup screen and, in parallel, requests an in-app review through the Play review API, whose
 * result goes to ReviewFlowListener together with the manager. Turning it off clears the pin and
 * unlock preferences and stops the lock service.
 */
package app.lock.ui2;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import app.lock.ui.PinKeypadView;
import com.cyverel.doorlockscreen.LockSettingPreference;
import com.cyverel.doorlockscreen.R;
import com.cyverel.doorlockscreen.SetPinCodeActivity;
import com.cyverel.doorlockscreen.service.LockScreenService;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

// Shared click listener. Action 0 turns the pin lock on (opening the pin
// setup screen and requesting an in-app review) or off; any other action
// forwards key 2 to the keypad view.
public final class PinLockClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public PinLockClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                LockSettingPreference activity = (LockSettingPreference) target;
                // The state is read straight from default SharedPreferences under
                // "PinCodeLockScreen", defaulting to false when unset, so a fresh install takes
                // the on branch.
                boolean isEnabled = PreferenceManager.getDefaultSharedPreferences(activity)
                        .getBoolean("PinCodeLockScreen", false);
                if (!isEnabled) {
                    // The on branch writes no preference here. It only opens the pin setup screen
                    // through pinCodeLauncher.
                    activity.pinCodeLauncher.launch(new Intent(activity, SetPinCodeActivity.class));
                    Context appCtx = activity.getApplicationContext();
                    // The application context is preferred for the review manager; the activity is
                    // used only when it is null.
                    Context ctx = appCtx != null ? appCtx : activity;
                    ReviewManager reviewMgr = ReviewManagerFactory.create(ctx);
                    Task<ReviewInfo> task = reviewMgr.requestReviewFlow();
                    // The review request is asynchronous; onClick returns without waiting for it.
                    task.addOnCompleteListener(new ReviewFlowListener(activity, reviewMgr));
                } else {
                    LockPreferences.setPinCodeLockScreen(activity, false);
                    activity.pinLockIcon.setImageResource(R.drawable.of);
                    // The off branch also clears the unlock flag and stops LockScreenService, as
                    // the off branch of LockToggleClickListener does.
                    LockPreferences.setLockScreenUnlock(activity, false);
                    activity.stopService(new Intent(activity, LockScreenService.class));
                }
                break;
            }
            default: {
                PinKeypadView view = (PinKeypadView) target;
                view.digitCount++;
                view.handleKeyInput(2);
                break;
            }
        }
    }
}
