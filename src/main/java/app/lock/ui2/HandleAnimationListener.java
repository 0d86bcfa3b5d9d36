package app.lock.ui2;

import android.view.animation.Animation;

import com.cyverel.doorlockscreen.R;
import com.cyverel.doorlockscreen.SimpleLockScreen;

public final class HandleAnimationListener implements Animation.AnimationListener {

    public final SimpleLockScreen screen;

    public HandleAnimationListener(SimpleLockScreen lockScreenActivity) {
        this.screen = lockScreenActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        SimpleLockScreen lockScreenActivity = this.screen;
        lockScreenActivity.finish();
        lockScreenActivity.lockState = 1;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        SimpleLockScreen lockScreenActivity = this.screen;
        // 0 is View.VISIBLE; the handle is shown with the second drawable for the duration of the
        // animation.
        lockScreenActivity.openLocker.setVisibility(0);
        lockScreenActivity.openLocker.setImageResource(R.drawable.handle2);
    }
}
