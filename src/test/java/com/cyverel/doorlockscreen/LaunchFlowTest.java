/*
 * Walks the permission flow in Robolectric. The splash routes to the first step still missing:
 * overlay permission, then notification access, then settings. When a step's permission turns on,
 * that step saves a flag in the PermissionPreference file and relaunches itself with ScreenNxt so
 * it moves on. Permission state is changed through Robolectric shadows and the secure settings
 * provider instead of system dialogs.
 */
package com.cyverel.doorlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh splash on each call and waits two seconds for its delayed routing. The splash
     * must finish itself, and the intent it started is returned for checking.
     */
    private Intent splashTarget() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /**
     * Writes this app's listener component into the secure setting and fires a change on its URI.
     * It then idles so whatever watches that URI runs before the test checks. The component name
     * must match the LockNotificationListening service.
     */
    private void grantNotificationAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + app.getPackageName() + ".service.LockNotificationListening");
        app.getContentResolver().notifyChange(Settings.Secure.getUriFor("enabled_notification_listeners"), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensTheFirstStepStillNeeded() {
        // The three calls share one test so each grant adds to the last: no permission, then
        // overlay only, then both.
        assertOpens(PermissionScreen1.class, splashTarget());
        ShadowSettings.setCanDrawOverlays(true);
        assertOpens(PermissionScreen2.class, splashTarget());
        grantNotificationAccess();
        assertOpens(LockSettingPreference.class, splashTarget());
    }

    @Test
    public void overlayStepSavesItsFlagAndMovesOn() {
        PermissionScreen1 step1 = Robolectric.buildActivity(PermissionScreen1.class).setup().get();
        step1.findViewById(R.id.getStartedBtn).performClick();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(step1).getNextStartedActivity().getAction());

        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // The flag is asserted with no idle in between, so the screen's reaction to this AppOps
        // mode change has to run at once.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(app.getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE).getBoolean("_first_Perm1", false));
        // The screen relaunches its own intent through TaskStackBuilder, which Robolectric does
        // not record, so the relaunch is built from that intent.
        Intent relaunch = step1.getIntent();
        assertTrue(relaunch.getBooleanExtra("ScreenNxt", false));

        Activity again = Robolectric.buildActivity(PermissionScreen1.class, relaunch).setup().get();
        // The relaunched screen starts step two only after a delay; 450 ms must be enough for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertOpens(PermissionScreen2.class, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void notificationStepSavesItsFlagAndContinuesToSettings() {
        PermissionScreen2.interstitialAd = null;
        PermissionScreen2 step2 = Robolectric.buildActivity(PermissionScreen2.class).setup().get();
        step2.findViewById(R.id.getStartedBtn2).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(step2).getNextStartedActivity().getAction());

        grantNotificationAccess();
        assertTrue(app.getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE).getBoolean("second_Perm2", false));
        Intent relaunch = step2.getIntent();
        assertTrue(relaunch.getBooleanExtra("ScreenNxt", false));

        // Continue without a loaded ad opens settings directly.
        PermissionScreen2 continueState = Robolectric.buildActivity(PermissionScreen2.class, relaunch).setup().get();
        // Reset after building, since building in the continue state may start an ad load. With
        // the field null, the click must open settings directly.
        PermissionScreen2.interstitialAd = null;
        continueState.findViewById(R.id.getStartedBtn2).performClick();
        assertOpens(LockSettingPreference.class, shadowOf(continueState).getNextStartedActivity());
        assertTrue(continueState.isFinishing());
    }
}
