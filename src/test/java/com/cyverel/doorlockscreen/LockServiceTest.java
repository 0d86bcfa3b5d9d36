/*
 * Checks the screen-off path in Robolectric. A running LockScreenService must turn the broadcast
 * into a new-task start of the lock the preferences choose. Once destroyed, it must start nothing.
 * The second test reaches the same result from the settings screen, whose lock toggle starts the
 * service.
 */
package com.cyverel.doorlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.cyverel.doorlockscreen.service.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Sends screen-off and idles so the registered receiver runs. It returns the started class
     * name, or null if nothing started. Any start must carry the new-task flag.
     */
    private String screenOffOpens() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started.getComponent().getClassName();
    }

    @Test
    public void screenOffShowsTheLockThatIsOn() {
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
        assertTrue(LockScreenService.isRunning);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        // Preferences change between broadcasts, and each broadcast reads them fresh. The results
        // are nothing, then the simple lock, then the PIN lock over the simple one with both on.
        assertNull(screenOffOpens());
        prefs.edit().putBoolean("LockScreen1", true).apply();
        assertEquals(SimpleLockScreen.class.getName(), screenOffOpens());
        prefs.edit().putBoolean("PinCodeLockScreen", true).apply();
        assertEquals(PinLockScreenActivity.class.getName(), screenOffOpens());

        service.destroy();
        assertFalse(LockScreenService.isRunning);
        // After destroy the receiver is unregistered, so the broadcast reaches nobody and nothing
        // starts.
        assertNull(screenOffOpens());
    }

    @Test
    public void turningALockOnInSettingsThenScreenOffShowsIt() {
        LockSettingPreference settings = Robolectric.buildActivity(LockSettingPreference.class).setup().get();
        settings.findViewById(R.id.normalScreenLockBar).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), start.getComponent().getClassName());
        // The service is built from the intent the settings screen sent, since Robolectric records
        // a started service without creating it.
        Robolectric.buildService(LockScreenService.class, start).create().startCommand(0, 1);
        assertEquals(SimpleLockScreen.class.getName(), screenOffOpens());
    }
}
