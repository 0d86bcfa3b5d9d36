/*
 * First onboarding step, for the draw-over-other-apps permission. On API 23+, it watches the
 * SYSTEM_ALERT_WINDOW app op for this package. When the op becomes allowed, it stops watching,
 * saves "_first_Perm1" in "PermissionPreference", and relaunches its own intent with ScreenNxt
 * set. A launch that carries ScreenNxt skips all setup and instead posts OpenPermissionScreenTask
 * to run 450 ms later. onDestroy removes the watcher and any post still pending.
 */
package com.cyverel.doorlockscreen;

import android.app.AppOpsManager;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.lock.ui2.OpenPermissionScreenTask;
import app.lock.ui2.OverlayPermissionClickListener;

public class PermissionScreen1 extends AppCompatActivity {

    public AppOpsManager appOpsManager;
    public Handler handler;
    public OpenPermissionScreenTask nextScreenRunnable = new OpenPermissionScreenTask(this);
    /**
     * The callback gets the op name and package but not the new mode, so checkOp reads the mode
     * again. Only MODE_ALLOWED moves on. Any RuntimeException, such as a SecurityException from
     * checkOp, is logged and the screen stays as it is.
     */
    public AppOpsManager.OnOpChangedListener opChangedListener = new AppOpsManager.OnOpChangedListener() {
        @Override
        public void onOpChanged(String op, String packageName) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    int mode = appOpsManager.checkOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                            android.os.Process.myUid(), getApplicationContext().getPackageName());
                    if (mode == AppOpsManager.MODE_ALLOWED) {
                        // Stops watching before relaunching, so later changes to the op cannot
                        // start the next screen a second time.
                        appOpsManager.stopWatchingMode(this);
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        prefsEditor.putBoolean("_first_Perm1", true);
                        prefsEditor.apply();

                        // Adding ScreenNxt to the launching intent makes the relaunched copy take
                        // the early-return branch in onCreate.
                        Intent nextIntent = getIntent();
                        nextIntent.putExtra("ScreenNxt", true);
                        TaskStackBuilder.create(PermissionScreen1.this)
                                .addNextIntentWithParentStack(nextIntent)
                                .startActivities();
                    }
                } catch (RuntimeException e) {
                    Log.d("FirstPermissionScreen", e.toString());
                }
            }
        }
    };
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.permission_view1);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // On a relaunch, the permission work is already done. The Handler uses this thread's
            // looper, so the task runs on the main thread after 450 ms.
            if (extras.getBoolean("ScreenNxt", false)) {
                handler = new Handler();
                handler.postDelayed(nextScreenRunnable, 450);
                return;
            }
        }

        // prefs is only set on this path. The watcher that uses it is registered below this line,
        // so prefs is never null when the callback runs.
        prefs = getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);

        Button getStartedBtn = findViewById(R.id.getStartedBtn);

        appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, getPackageName(), opChangedListener);
        }

        getStartedBtn.setOnClickListener(new OverlayPermissionClickListener(this));
    }

    /**
     * Clears both fields after stopping the watcher, so a later call does nothing. On the
     * ScreenNxt path appOpsManager was never set, so that step is skipped. removeCallbacks stops
     * the delayed task if the screen closes within the 450 ms.
     */
    @Override
    public final void onDestroy() {
        if (opChangedListener != null && appOpsManager != null) {
            appOpsManager.stopWatchingMode(opChangedListener);
            opChangedListener = null;
            appOpsManager = null;
        }
        if (handler != null) {
            handler.removeCallbacks(nextScreenRunnable);
        }
        super.onDestroy();
    }
}
