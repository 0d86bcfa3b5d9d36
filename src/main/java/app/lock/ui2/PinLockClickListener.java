package app.lock.ui2;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import app.lock.ui.PinKeypadView;
import com.cyverel.doorlockscreen.LockSettingPreference;
import com.cyverel.doorlockscreen.R;
import com.cyverel.doorlockscreen.SetPinCodeActivity;
import com.cyverel.doorlockscreen.service.LockScreenService;

import app.ads.oc;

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
                // This is the "PinCodeLockScreen" key that LockPreferences.setPinCodeLockScreen
                // writes in the off branch.
                boolean isEnabled = PreferenceManager.getDefaultSharedPreferences(activity)
                        .getBoolean("PinCodeLockScreen", false);
                if (!isEnabled) {
                    // The on branch writes no preference here. It only opens the pin setup screen
                    // through permissionLauncher.
                    activity.permissionLauncher.c(new Intent(activity, SetPinCodeActivity.class));
                    Context appCtx = activity.getApplicationContext();
                    // The activity is used when no application context is returned.
                    Context ctx = appCtx != null ? appCtx : activity;
                    d5.f_2 reviewMgr = new d5.f_2(new d5.i_2(ctx));
                    d5.i_2 reviewService = reviewMgr.a;
                    e5.g_2 logger = d5.i_2.c;
                    logger.a("requestInAppReview (%s)", reviewService.b);
                    x3.v task;
                    // With no service connection, the task is built at once from d5.a_2 and
                    // nothing is bound.
                    if (reviewService.a == null) {
                        Object[] args = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore",
                                    e5.g_2.b(logger.a,
                                    "Play Store app is either not installed or not the official version", args));
                        }
                        task = x3.j_2.a(new d5.a_2());
                    } else {
                        x3.h_2 taskSource = new x3.h_2<>();
                        e5.p_2 connection = reviewService.a;
                        d5.g_2 request = new d5.g_2(reviewService, taskSource, taskSource);
                        // taskSource is added to connection.e under the connection.f lock, and the
                        // oc listener gets both the connection and the source.
                        synchronized (connection.f) {
                            connection.e.add(taskSource);
                            taskSource.a.l(new oc(connection, taskSource));
                        }
                        synchronized (connection.f) {
                            // A count above 0 only logs a message. The bind task is posted either
                            // way.
                            if (connection.k.getAndIncrement() > 0) {
                                e5.g_2 connectionLogger = connection.b;
                                Object[] debugArgs = new Object[0];
                                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                    Log.d("PlayCore", e5.g_2.b(connectionLogger.a,
                                            "Already connected to the service.", debugArgs));
                                }
                            }
                        }
                        e5.j_2 bindTask = new e5.j_2(connection, taskSource, request);
                        connection.a().post(bindTask);
                        task = taskSource.a;
                    }
                    // ReviewFlowListener is attached on both branches, so it also runs for the
                    // immediate task.
                    task.l(new ReviewFlowListener(activity, reviewMgr));
                } else {
                    // Turning the pin lock off matches turning the normal lock off: the unlock
                    // flag is cleared and the service stopped.
                    LockPreferences.setPinCodeLockScreen(activity, false);
                    activity.pinLockIcon.setImageResource(R.drawable.of);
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
