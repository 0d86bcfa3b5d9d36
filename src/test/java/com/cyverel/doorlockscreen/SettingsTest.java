/*
 * Drives LockSettingPreference under Robolectric by clicking its rows, then checks the
 * preferences, toggle icons, started or stopped LockScreenService, launched intents, toasts and
 * dialogs that each click produces. JUnit builds a new instance per test, so every test starts
 * from a freshly set-up activity created by the field initialisers. click() idles the main looper
 * so that posted work finishes before assertions run. answerPinScreen delivers a result to the
 * pending PIN-setting launch and then drops it from the queue. The battery test also sends the
 * power-save whitelist broadcast and switches the shadow PowerManager to drive the activity's
 * exemption handling.
 */
package com.cyverel.doorlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyverel.doorlockscreen.service.LockScreenService;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * setup() takes the activity through create, start, resume and visible, so its views and
     * listeners exist before any click.
     */
    private final ActivityController<LockSettingPreference> controller = Robolectric.buildActivity(LockSettingPreference.class).setup();
    private final LockSettingPreference screen = controller.get();

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Without idling, work the click handler posts to the main looper could still be pending
        // when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int drawableOf(ImageView view) {
        // The shadow records the resource the drawable was loaded from, so an icon can be compared
        // with an R.drawable id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private String nextServiceStarted() {
        // getNextStartedService removes the entry it returns, so each call checks a different
        // start; the same holds for stops below.
        return shadowOf(screen).getNextStartedService().getComponent().getClassName();
    }

    private String nextServiceStopped() {
        return shadowOf(screen).getNextStoppedService().getComponent().getClassName();
    }

    /** Answers the pending SetPinCodeActivity launch with the given result code. */
    private void answerPinScreen(int resultCode) {
        // peek leaves the launch queued because receiveResult needs the original request intent to
        // route onActivityResult.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(SetPinCodeActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(screen).receiveResult(request, resultCode, null);
        // Popping the answered launch means the next peek in the same test sees only a newer
        // launch.
        shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void showsBannerAndNormalLockTurnsOnAndOff() {
        AdView banner = (AdView) ((LinearLayout) screen.findViewById(R.id.adLayoutSetting)).getChildAt(0);
        // The banner is the first child of the ad layout, and its request field shows that a load
        // was requested.
        assertTrue(banner.request != null);

        click(R.id.normalScreenLockBar);
        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the assertion.
        assertTrue(prefs.getBoolean("LockScreen1", false));
        assertFalse(prefs.getBoolean("PinCodeLockScreen", true));
        assertEquals(R.drawable.on, drawableOf(screen.normalLockIcon));
        assertEquals(LockScreenService.class.getName(), nextServiceStarted());

        // A second click toggles the lock off, also clears "LockScreenUnlock" and stops the
        // service.
        click(R.id.normalScreenLockBar);
        assertFalse(prefs.getBoolean("LockScreen1", true));
        assertFalse(prefs.getBoolean("LockScreenUnlock", true));
        assertEquals(R.drawable.of, drawableOf(screen.normalLockIcon));
        assertEquals(LockScreenService.class.getName(), nextServiceStopped());
    }

    @Test
    public void pinLockTurnsOnOnlyWithAPinAndOff() {
        // Normal lock starts on so the test can show that enabling the PIN lock turns it off.
        prefs.edit().putBoolean("LockScreen1", true).apply();
        click(R.id.screenLockPinBar);
        // Cancelling the PIN screen leaves the PIN lock off and shows a toast instead.
        answerPinScreen(Activity.RESULT_CANCELED);
        assertEquals("No Pin Selected.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("PinCodeLockScreen", false));

        click(R.id.screenLockPinBar);
        answerPinScreen(Activity.RESULT_OK);
        assertTrue(prefs.getBoolean("PinCodeLockScreen", false));
        assertFalse(prefs.getBoolean("LockScreen1", true));
        assertEquals(R.drawable.on, drawableOf(screen.pinLockIcon));
        assertEquals(R.drawable.of, drawableOf(screen.normalLockIcon));
        assertEquals(LockScreenService.class.getName(), nextServiceStarted());

        // While on, a new PIN only changes the code.
        click(R.id.changePinKeyBar);
        answerPinScreen(Activity.RESULT_OK);
        assertEquals("You Pin Code Changed Now..", ShadowToast.getTextOfLatestToast());

        // Turning the PIN lock off needs no PIN screen; it writes the flag, swaps the icon and
        // stops the service.
        click(R.id.screenLockPinBar);
        assertFalse(prefs.getBoolean("PinCodeLockScreen", true));
        assertEquals(R.drawable.of, drawableOf(screen.pinLockIcon));
        assertEquals(LockScreenService.class.getName(), nextServiceStopped());
    }

    @Test
    public void soundTurnsOffAndOn() {
        // Sound starts on with no stored value, and each click flips "_Sound" and its icon.
        assertEquals(R.drawable.on, drawableOf(screen.soundIcon));
        click(R.id.soundBar);
        assertFalse(prefs.getBoolean("_Sound", true));
        assertEquals(R.drawable.of, drawableOf(screen.soundIcon));
        click(R.id.soundBar);
        assertTrue(prefs.getBoolean("_Sound", false));
        assertEquals(R.drawable.on, drawableOf(screen.soundIcon));
    }

    @Test
    public void linkRowsOpenTheirScreens() {
        // The default-lock row opens the system screen for choosing a device password.
        click(R.id.default_lock);
        assertEquals("android.app.action.SET_NEW_PASSWORD", shadowOf(screen).getNextStartedActivity().getAction());

        click(R.id.shareApp);
        // The started intent carries the ACTION_SEND intent inside EXTRA_INTENT, and the shared
        // text ends with the app's package name.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));

        click(R.id.moreApp);
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("/store/apps/developer"));

        click(R.id.privacy);
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("Privacy-policy"));

        // With nothing to open the link, the more-apps row says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.moreApp);
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void batteryRowTipsAndCheckboxFollowTheSystem() {
        View tips = screen.batteryInfoLayout;
        // The app starts out not exempt from battery optimisation: "batteryStu" is false and the
        // box is unchecked.
        assertFalse(prefs.getBoolean("batteryStu", true));
        assertEquals(R.drawable.uncheck_box, shadowOf(screen.optimizeCheckBox.getBackground()).getCreatedFromResId());

        click(R.id.batteryOptiBar);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // Deny only hides the tips panel and launches nothing.
        click(R.id.denyBtn);
        assertEquals(View.GONE, tips.getVisibility());

        click(R.id.batteryOptiBar);
        // Allow hides the panel and starts the battery-optimisation settings screen for a result.
        click(R.id.allowBtn);
        assertEquals(View.GONE, tips.getVisibility());
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", request.getAction());

        // The whitelist broadcast while still optimised marks the request pending; the system's
        // answer on return then updates the checkbox and "batteryStu".
        app.sendBroadcast(new Intent("android.os.action.POWER_SAVE_WHITELIST_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.batteryOptiPending);
        // The exemption is set before the result arrives, so the check done on return sees it
        // granted.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(prefs.getBoolean("batteryStu", false));
        assertEquals(R.drawable.check_box, shadowOf(screen.optimizeCheckBox.getBackground()).getCreatedFromResId());

        // Once exempt, the broadcast relaunches the screen with "ScreenNxt".
        app.sendBroadcast(new Intent("android.os.action.POWER_SAVE_WHITELIST_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getIntent().getBooleanExtra("ScreenNxt", false));

        // A closed screen no longer hears the broadcast.
        controller.destroy();
        // After destroy, no receiver is left registered for the whitelist action.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("android.os.action.POWER_SAVE_WHITELIST_CHANGED")).isEmpty());
    }

    @Test
    public void backDialogButtons() {
        // Cancel only dismisses the dialog.
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.unSaveCancel).performClick();
        assertFalse(dialog.isShowing());

        screen.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // "No" opens the developer's store page and closes the dialog but keeps the activity
        // running.
        dialog.findViewById(R.id.unSaveNo).performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("/store/apps/developer"));
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        // "Yes" finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.unSaveYes).performClick();
        assertTrue(screen.isFinishing());
    }
}
