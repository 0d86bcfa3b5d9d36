/*
 * Broadcast receiver that rewrites the two given text views with the current time and date through
 * a new TimeUpdater on each minute-tick broadcast. Any other action is ignored.
 */
package app.lock.time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * Refreshes a lock screen's time and date on every minute tick.
 */
public final class TimeTickReceiver extends BroadcastReceiver {
    public final TextView timeView;
    public final TextView dateView;

    public TimeTickReceiver(TextView timeView, TextView dateView) {
        this.timeView = timeView;
        this.dateView = dateView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            // A fresh updater is made per tick; it holds nothing but the two views.
            new TimeUpdater(timeView, dateView).update();
        }
    }
}
