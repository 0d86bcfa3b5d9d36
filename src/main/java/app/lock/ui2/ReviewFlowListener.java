/*
 * Receives the review info request for the settings activity and starts the review flow with that
 * info only when the request succeeded. A failed request is dropped silently, and the flow's own
 * completion gets a listener that does nothing, so no outcome is acted on.
 */
package app.lock.ui2;

import com.cyverel.doorlockscreen.LockSettingPreference;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {

    public final LockSettingPreference activity;

    public final ReviewManager reviewManager;

    public ReviewFlowListener(LockSettingPreference lockSettingActivity, ReviewManager reviewManager) {
        this.activity = lockSettingActivity;
        this.reviewManager = reviewManager;
    }

    // Launches the review flow once the review info request has succeeded
    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo info = task.getResult();
            Task<Void> pending = reviewManager.launchReviewFlow(activity, info);
            pending.addOnCompleteListener(new NoOpCompleteListener());
        }
    }
}
