/*
 * Plays the unlock animation and closes the screen it belongs to, reaching that screen's activity
 * through the owning UnlockTask. When the animation starts, the listener shows the lock icon with
 * the handle2 image. When it ends, it sets the activity's lockState to 1 and finishes the
 * activity.
 */
package com.cyverel.doorlockscreen;

import android.view.animation.Animation;
import android.widget.LinearLayout;

public final class PinLockAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
        this.owner.activity.lockIcon.setVisibility(LinearLayout.VISIBLE);
        this.owner.activity.lockIcon.setImageResource(R.drawable.handle2);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.activity.lockState = 1;
        this.owner.activity.finish();
    }

    public PinLockAnimationListener(PinLockScreenActivity.UnlockTask unlockTask) {
        this.owner = unlockTask;
    }

    public final PinLockScreenActivity.UnlockTask owner;

}
