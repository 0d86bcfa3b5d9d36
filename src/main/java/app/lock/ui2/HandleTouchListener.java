package app.lock.ui2;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyverel.doorlockscreen.R;
import com.cyverel.doorlockscreen.SimpleLockScreen;

public final class HandleTouchListener implements View.OnTouchListener {

    public final SimpleLockScreen screen;

    public HandleTouchListener(SimpleLockScreen lockScreen) {
        this.screen = lockScreen;
    }

    // Animates the lock layout away and toggles the door sound
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The layout is hidden right after the animation starts, and the listener shows the handle
        // again when it begins.
        screen.openLocker.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(screen, R.anim.animation);
        animation.setAnimationListener(new HandleAnimationListener(screen));
        screen.mylock.startAnimation(animation);
        screen.mylock.setVisibility(View.GONE);
        MediaPlayer mediaPlayer = screen.mediaPlayer;
        if (mediaPlayer != null) {
            // Each touch toggles playback: a playing sound is paused and rewound, so that the next
            // touch can start it again; otherwise it starts.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
                return false;
            }
            mediaPlayer.start();
            return false;
        }
        return false;
    }
}
