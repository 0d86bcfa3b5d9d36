/*
 * Ignores the outcome of the task it is attached to, whether it succeeded or failed.
 */
package app.lock.ui2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoOpCompleteListener implements OnCompleteListener<Void> {

	@Override
	public final void onComplete(Task<Void> task) {
	}
}
