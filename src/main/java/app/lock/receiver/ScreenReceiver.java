/*
 * Reacts to the screen-off broadcast by picking one lock screen activity and starting it. The PIN
 * lock preference is checked first, so with both locks on, the PIN screen wins. With neither on,
 * nothing starts.
 */
package app.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.cyverel.doorlockscreen.PinLockScreenActivity;
import com.cyverel.doorlockscreen.SimpleLockScreen;

import app.lock.ui2.LockPreferences;

/**
 * On screen off shows the PIN lock when it is on, else the simple lock when that is on.
 */
public final class ScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            return;
        }
        Class<?> lockScreen;
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PinCodeLockScreen", false)) {
            lockScreen = PinLockScreenActivity.class;
        } else if (LockPreferences.isLockScreenEnabled(context)) {
            lockScreen = SimpleLockScreen.class;
        } else {
            return;
        }
        Intent lockIntent = new Intent(context, lockScreen);
        // A receiver's context is not an activity, so the new-task flag is needed to start an
        // activity from it.
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(lockIntent);
    }
}
