/*
 * Follows the lock handle animation on the lock screen. The start swaps in the second handle
 * drawable, the end closes the screen and records lock state 1 on it, and repeats do nothing.
 */
package app.lock.ui2;

import android.view.View;
import android.view.animation.Animation;

import com.cyverel.doorlockscreen.R;
import com.cyverel.doorlockscreen.SimpleLockScreen;

public final class HandleAnimationListener implements Animation.AnimationListener {

    public final SimpleLockScreen screen;

    public HandleAnimationListener(SimpleLockScreen lockScreenActivity) {
        this.screen = lockScreenActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        screen.finish();
        // Calling finish() does not end this method, so the state is still written after the
        // finish request.
        screen.lockState = 1;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The handle is shown with the second drawable for the duration of the animation.
        screen.openLocker.setVisibility(View.VISIBLE);
        screen.openLocker.setImageResource(R.drawable.handle2);
    }
}
