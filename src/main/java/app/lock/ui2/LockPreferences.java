/*
 * Reads and writes lock flags in the app's default shared preferences under fixed keys, which
 * other code such as the PIN result callback also reads directly. Setters write with apply():
 * readers in the same process see the new value at once, while the disk write happens in the
 * background.
 */
package app.lock.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyverel.doorlockscreen.LockSettingPreference;

public final class LockPreferences {

    /**
     * Returns false until the flag has been stored once.
     */
    public static Boolean isLockScreenEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("LockScreen1", false);
    }

    public static void setPinCodeLockScreen(LockSettingPreference activity, Boolean status) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("PinCodeLockScreen", status);
        editor.apply();
    }

    public static Boolean isLockScreenUnlock(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("LockScreenUnlock", false);
    }

    public static Boolean isSoundEnabled(Context context) {
        // Sound defaults to on, unlike the other flags here, which default to off.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("_Sound", true);
    }

    public static void setLockScreenEnabled(LockSettingPreference activity, Boolean status) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("LockScreen1", status);
        editor.apply();
    }

    public static void setLockScreenUnlock(LockSettingPreference activity, Boolean status) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("LockScreenUnlock", status);
        editor.apply();
    }
}
