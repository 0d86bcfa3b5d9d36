/*
 * Shows a full-screen splash and, after 2000 ms, goes to the first screen still needed.
 * PermissionScreen1 opens when drawing over other apps is not allowed, PermissionScreen2 when this
 * package is not among the enabled notification listeners, and LockSettingPreference otherwise.
 * The flags _first_Perm1 and second_Perm2 in PermissionPreference skip their checks once true.
 * Every route finishes the splash, so back does not return to it.
 */
package com.cyverel.doorlockscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class Splash extends AppCompatActivity {
    public Handler handler;
    public SharedPreferences permissionPrefs;
    public NavigationTask navigationTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same flag value is passed as the mask, which switches full screen on without
        // changing other flags.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and up, the window may draw past screen limits and into the short-edge
            // cutout.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Show the splash for 2 seconds, then move on to the next screen
        permissionPrefs = getSharedPreferences("PermissionPreference", MODE_PRIVATE);
        handler = new Handler();
        navigationTask = new NavigationTask(this);
        // The delayed task is cancelled in onDestroy, so leaving early stops any navigation.
        handler.postDelayed(navigationTask, 2000);
    }


    /**
     * The class is static and holds only a weak reference, so a pending post does not keep a
     * destroyed Splash alive.
     */
    public static final class NavigationTask implements Runnable {
        public final WeakReference<Splash> activityRef;

        public NavigationTask(Splash activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            Splash activity = activityRef.get();
            // The task stops if the activity has been collected or is already finishing, since
            // starting screens from it would then be pointless.
            if (activity == null) return;
            if (activity.isFinishing()) return;

            if (!activity.permissionPrefs.getBoolean("_first_Perm1", false)){

            boolean needsOverlayPermission = false;
            // Below API 23 there is no runtime overlay check, so the step is only recorded as
            // done. On 23 and up the flag is not written here, so the check runs on every launch
            // until the flag is set elsewhere.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(activity)) {
                    needsOverlayPermission = true;
                }
            } else {
                SharedPreferences.Editor editor = activity.permissionPrefs.edit();
                editor.putBoolean("_first_Perm1", true);
                editor.apply();
            }

            if (needsOverlayPermission){
                Intent intent = new Intent(activity, PermissionScreen1.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
                activity.finish();
                return;
            }

            }

            if (!activity.permissionPrefs.getBoolean("second_Perm2", false)) {

                // This secure setting lists enabled listener components. A null value, or one
                // without this package name as a substring, sends the user to PermissionScreen2.
                String enabledListeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
                final String packageName = activity.getPackageName();

                boolean needsListenerAccess = enabledListeners == null || !enabledListeners.contains(packageName);

                if (needsListenerAccess) {
                    Intent intent = new Intent(activity, PermissionScreen2.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.screen_slide_in,R.anim.screen_slide_out);
                    activity.finish();
                    return;
                }
            }


            // This is reached only when both permission checks passed or were skipped by their
            // flags.
            Intent i = new Intent(activity, LockSettingPreference.class);
            activity.startActivity(i);
            activity.overridePendingTransition(R.anim.screen_slide_in,R.anim.screen_slide_out);
            activity.finish();
        }
    }

    @Override
    public final void onDestroy() {
        // handler and navigationTask are assigned together in onCreate.
        handler.removeCallbacks(navigationTask);
        super.onDestroy();
    }
}
