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
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SimpleLockScreen lockScreenActivity = this.screen;
        // 8 is View.GONE; the layout is hidden right after the animation starts, and the listener
        // shows the handle again when it begins.
        lockScreenActivity.openLocker.setVisibility(8);
        Animation loadAnimation = AnimationUtils.loadAnimation(lockScreenActivity, (int) R.anim.animation);
        loadAnimation.setAnimationListener(new HandleAnimationListener(lockScreenActivity));
        lockScreenActivity.mylock.startAnimation(loadAnimation);
        lockScreenActivity.mylock.setVisibility(8);
        MediaPlayer mediaPlayer = lockScreenActivity.mediaPlayer;
        if (mediaPlayer != null) {
            // Each touch toggles playback: a playing sound is paused and rewound, so that the next
            // touch can start it again; otherwise it starts.
            if (mediaPlayer.isPlaying()) {
                lockScreenActivity.mediaPlayer.pause();
                lockScreenActivity.mediaPlayer.seekTo(0);
                return false;
            }
            lockScreenActivity.mediaPlayer.start();
            return false;
        }
        return false;
    }
}
