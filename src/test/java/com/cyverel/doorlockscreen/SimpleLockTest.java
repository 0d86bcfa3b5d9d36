/*
 * Builds SimpleLockScreen under Robolectric and checks its clock, date, theme background, banner,
 * back-key handling and the handle that opens the door. show() gives every media source a 300 ms
 * clip, builds the activity and idles 100 ms so that start-up work posted to the main looper runs.
 * touchHandle sends a single ACTION_DOWN to the handle view. The tests change preferences or
 * Build.VERSION.SDK_INT before the code reads them and restore the SDK level afterwards.
 */
package com.cyverel.doorlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SimpleLockTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private SimpleLockScreen show() {
        // MediaInfo(300, 0) means a 300 ms duration with no preparation delay, so a started sound
        // ends within the one-second idles used below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        SimpleLockScreen lock = Robolectric.buildActivity(SimpleLockScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return lock;
    }

    private static int background(SimpleLockScreen lock) {
        // The theme is read from the drawable resource of the full-screen image view.
        return shadowOf(((ImageView) lock.container.findViewById(R.id.zipImageView)).getDrawable()).getCreatedFromResId();
    }

    private static void touchHandle(SimpleLockScreen lock) {
        long now = SystemClock.uptimeMillis();
        // One ACTION_DOWN at (10, 10) is enough to trigger the handle; no move or up event is
        // sent.
        lock.openLocker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void showsTimeDateThemeAndBanner() {
        Date before = new Date();
        SimpleLockScreen lock = show();
        Date after = new Date();
        SimpleDateFormat time = new SimpleDateFormat("hh:mm", Locale.getDefault());
        SimpleDateFormat date = new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault());
        // The minute may turn while the screen is built, so the text of either moment will do.
        assertTrue(Arrays.asList(time.format(before), time.format(after)).contains(lock.tvTime.getText().toString()));
        assertTrue(Arrays.asList(date.format(before), date.format(after)).contains(lock.tvDate.getText().toString()));
        assertEquals(R.drawable.bg1, background(lock));
        assertNotNull(((AdView) lock.adContainerView.getChildAt(0)).request);
        // onKeyDown returns false for the back key.
        assertFalse(lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // Theme 5 is stored before a second screen is built, so the new instance shows bg5.
        app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit().putInt("selecttheme", 5).apply();
        assertEquals(R.drawable.bg5, background(show()));
    }

    @Test
    public void bannerBelowApi30TakesTheScreenWidthWhileNotLaidOut() {
        SimpleLockScreen lock = show();
        // A fresh FrameLayout has never been laid out and so has zero width, which sends loadAd
        // down the screen-width fallback.
        lock.adLoaded = false;
        lock.adContainerView = new FrameLayout(lock);
        int sdk = Build.VERSION.SDK_INT;
        // Forcing SDK 29 selects the pre-API-30 branch; the finally block restores the real value
        // for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            SimpleLockScreen.loadAd(lock);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        DisplayMetrics metrics = lock.getResources().getDisplayMetrics();
        // The expected width is in dp, truncated: for example 720 px at density 2.0 gives 360.
        assertEquals((int) (metrics.widthPixels / metrics.density), lock.adView.adSize.width);
    }

    @Test
    public void handleOpensTheDoorWithSound() {
        SimpleLockScreen lock = show();
        // As on a device, a call the player's state doesn't allow throws.
        shadowOf(lock.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        touchHandle(lock);
        assertEquals(View.GONE, lock.mylock.getVisibility());
        assertTrue(lock.mediaPlayer.isPlaying());
        // Touching again stops the sound; a third touch plays it once more.
        touchHandle(lock);
        assertFalse(lock.mediaPlayer.isPlaying());
        touchHandle(lock);
        assertTrue(lock.mediaPlayer.isPlaying());
        // One second covers the 300 ms clip, after which lockState is 1 and the activity is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, lock.lockState);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void handleOpensSilentlyWhenSoundIsOff() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("_Sound", false).apply();
        SimpleLockScreen lock = show();
        // With "_Sound" false no player is created, yet the handle still opens and finishes the
        // screen.
        assertNull(lock.mediaPlayer);
        touchHandle(lock);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(lock.isFinishing());
    }
}
