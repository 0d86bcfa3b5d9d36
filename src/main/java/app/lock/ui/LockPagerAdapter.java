/*
 * Holds the two pages of the lock-screen pager. Position 0 is a PIN keypad that reports to the
 * given PinEntryListener, and position 1 is the slider view. Both views are built once in the
 * constructor and reused. The pager attaches and detaches them, but this adapter never creates new
 * ones.
 */
package app.lock.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.lock.ui2.PinEntryListener;

import java.util.ArrayList;

public final class LockPagerAdapter extends PagerAdapter {
    /**
     * The same instance as pages.get(1), exposed directly.
     */
    public final SliderView slider;
    public final ArrayList<RelativeLayout> pages;

    public LockPagerAdapter(Context context, PinEntryListener pinLockScreen) {
        slider = new SliderView(context);
        pages = new ArrayList<RelativeLayout>();
        pages.add(new PinKeypadView(context, pinLockScreen));
        pages.add(slider);
    }

    @Override public final void destroyItem(ViewGroup viewPager, int position, Object object) {
        viewPager.removeView((RelativeLayout) object);
    }

    @Override public final int getCount() {
        return pages.size();
    }

    @Override public final View instantiateItem(ViewGroup viewPager, int position) {
        RelativeLayout page = pages.get(position);
        viewPager.addView(page);
        return page;
    }

    @Override public final boolean isViewFromObject(View page, Object object) {
        return page == object;
    }
}
