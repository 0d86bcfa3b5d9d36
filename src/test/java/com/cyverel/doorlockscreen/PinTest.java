/*
 * Tests setting a PIN and unlocking with one by clicking keypad views found by id. type maps each
 * digit character to its key, boxes joins the four entry boxes, and idle advances the main looper
 * so delayed steps run. Setting a PIN needs the code entered twice alike before it is saved under
 * _PinCode. The lock screen accepts the stored code, or 1234 when none is stored, and finishes
 * after its media player plays.
 */
package com.cyverel.doorlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.lock.ui.SliderView;

@RunWith(RobolectricTestRunner.class)
public class PinTest {
    /**
     * Indexed by digit value, so KEYS[c - '0'] gives the button for that character; the order must
     * stay zero to nine.
     */
    private static final int[] KEYS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};

    private static void type(View root, String digits) {
        for (char c : digits.toCharArray()) {
            root.findViewById(KEYS[c - '0']).performClick();
        }
    }

    private static String boxes(View root) {
        return text(root, R.id.password01) + text(root, R.id.password02) + text(root, R.id.password03) + text(root, R.id.password04);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void setPinTwiceSavesItAndMismatchStartsOver() {
        Activity setPin = Robolectric.buildActivity(SetPinCodeActivity.class).setup().get();
        View root = setPin.getWindow().getDecorView();
        type(root, "12");
        // Cancel removes one digit: after 12 and cancel, only 1 is shown.
        root.findViewById(R.id.cancel).performClick();
        assertEquals("1", boxes(root));
        type(root, "234");
        // The screen waits before moving to the confirm prompt; 350 ms must cover that delay.
        idle(350);
        assertEquals("Enter Passcode Again", text(root, R.id.tv_passcode));
        assertEquals("", boxes(root));

        // A second entry that differs from the first, 5678 against 1234, shows the error and keeps
        // the screen open for a new first entry.
        type(root, "5678");
        idle(350);
        assertEquals("Wrong passcode try again", text(root, R.id.tv_passcode));
        assertFalse(setPin.isFinishing());

        type(root, "4321");
        idle(350);
        // There is no idle after the confirming entry, so saving the PIN and finishing must happen
        // on the fourth click.
        type(root, "4321");
        assertEquals("4321", PreferenceManager.getDefaultSharedPreferences(setPin).getString("_PinCode", null));
        assertEquals(Activity.RESULT_OK, shadowOf(setPin).getResultCode());
        assertTrue(setPin.isFinishing());
    }

    private PinLockScreenActivity lockScreen() {
        // Gives every media source a 300 ms duration, so the unlock sound can play and complete
        // within the test's idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        PinLockScreenActivity lock = Robolectric.buildActivity(PinLockScreenActivity.class).setup().get();
        idle(100);
        return lock;
    }

    private static void assertUnlocks(PinLockScreenActivity lock, String pin) {
        // Right after the fourth digit, the lock layout hides and the player starts. Only after a
        // second of idle is lockState 1 and the activity finishing.
        type(lock.rootLayout, pin);
        assertEquals(View.GONE, lock.lockLayout.getVisibility());
        assertTrue(lock.player.isPlaying());
        idle(1000);
        assertEquals(1, lock.lockState);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void pinLockOpensWithTheDefaultPinAndClearsAWrongOne() {
        PinLockScreenActivity lock = lockScreen();
        assertNotNull(((AdView) lock.adContainer.getChildAt(0)).request);
        assertFalse(lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // A wrong code empties the boxes instead of unlocking.
        type(lock.rootLayout, "9999");
        assertEquals("", boxes(lock.rootLayout));
        assertFalse(lock.isFinishing());
        assertUnlocks(lock, "1234");
    }

    @Test
    public void pinLockOpensWithTheStoredPin() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("_PinCode", "2580").apply();
        PinLockScreenActivity lock = lockScreen();
        type(lock.rootLayout, "1234");
        // With a stored PIN, the default 1234 no longer unlocks, and lockState stays 0.
        assertEquals(0, lock.lockState);
        assertUnlocks(lock, "2580");
    }

    @Test
    public void sliderPageShowsTimeAndDate() {
        Date before = new Date();
        SliderView slider = lockScreen().pagerAdapter.slider;
        Date after = new Date();
        SimpleDateFormat time = new SimpleDateFormat("hh:mm", Locale.getDefault());
        SimpleDateFormat date = new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault());
        // The minute may turn while the screen is built, so the text of either moment will do.
        assertTrue(Arrays.asList(time.format(before), time.format(after)).contains(slider.timeText.getText().toString()));
        assertTrue(Arrays.asList(date.format(before), date.format(after)).contains(slider.dateText.getText().toString()));
        slider.timeText.setText("");
        // A tick broadcast must refill the cleared time text, so a receiver for minute ticks is
        // registered while the lock screen is up.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(0);
        assertNotEquals("", slider.timeText.getText().toString());
    }
}
