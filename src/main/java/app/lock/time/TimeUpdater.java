package app.lock.time;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the current time and date into a lock screen's two text views.
 */
public final class TimeUpdater {
    public final TextView timeView;
    public final TextView dateView;

    public TimeUpdater(TextView timeView, TextView dateView) {
        this.timeView = timeView;
        this.dateView = dateView;
    }

    public void update() {
        Date now = new Date();
        timeView.setText(new SimpleDateFormat("hh:mm", Locale.getDefault()).format(now));
        dateView.setText(new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(now));
    }
}
