/*
 * Checks the continue path of the second permission step when an ad is loaded. Building the screen
 * with the ScreenNxt extra and idling fills the static interstitial field. The click then finishes
 * the screen without starting anything. Only after the looper runs again does the settings screen
 * start and the ad field return to null.
 */
package com.cyverel.doorlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Test
    public void continueShowsTheLoadedAdThenOpensSettingsOnDismiss() {
        // The ad is a static field, so it is reset first; otherwise a value left by an earlier
        // test could pass the non-null check.
        PermissionScreen2.interstitialAd = null;
        Intent continueState = new Intent(RuntimeEnvironment.getApplication(), PermissionScreen2.class).putExtra("ScreenNxt", true);
        PermissionScreen2 step2 = Robolectric.buildActivity(PermissionScreen2.class, continueState).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(PermissionScreen2.interstitialAd);

        step2.findViewById(R.id.getStartedBtn2).performClick();
        assertTrue(step2.isFinishing());
        assertNull(shadowOf(step2).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LockSettingPreference.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
        assertNull(PermissionScreen2.interstitialAd);
    }
}
