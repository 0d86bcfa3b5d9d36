/*
 * Builds the slide-to-unlock page: it inflates slider_view, keeps the time and date labels in
 * fields, and sets the slide control's text, color and size. The receiver fields start null, and
 * this class never assigns them. onDetachedFromWindow unregisters screenReceiver when something
 * has set it.
 */
package app.lock.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lock.receiver.ScreenReceiver;
import app.lock.time.TimeTickReceiver;

import com.cyverel.doorlockscreen.R;
import com.cyverel.doorlockscreen.pageradapter.Slide;

public final class SliderView extends RelativeLayout {
            public ScreenReceiver screenReceiver;
            public TimeTickReceiver timeReceiver;
            public Context context;
            public TextView timeText;
            public TextView dateText;

    public SliderView(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(getContext());

        addView(inflater.inflate(R.layout.slider_view, null));

        Typeface myTypeface = Typeface.createFromAsset(this.context.getAssets(), "HelveticaNeue-Thin.otf");

        timeText = findViewById(R.id.tvTime);
        dateText = findViewById(R.id.tvDate);

        Slide slide = findViewById(R.id.slide);

        slide.setText(this.context.getString(R.string.slide_unlock));

        slide.setTextColor(Color.WHITE);
        slide.setTextSize(20);

        // Only the time label gets the thin font; the date label keeps the font from the layout.
        timeText.setTypeface(myTypeface);
    }

    @Override public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Skips the call while no screen receiver has been set.
        if (screenReceiver != null) {
            getContext().unregisterReceiver(screenReceiver);
        }
    }
}
