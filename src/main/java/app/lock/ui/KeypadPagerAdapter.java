/*
 * Supplies a ViewPager with one page, a PinKeypadView built without a PIN listener. The page is
 * created once here, and instantiateItem attaches it and returns the view itself as its key.
 * isViewFromObject then matches that key by identity.
 */
package app.lock.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class KeypadPagerAdapter extends PagerAdapter {
    public final ArrayList<RelativeLayout> pages;

    public KeypadPagerAdapter(Context context){
        pages = new ArrayList<RelativeLayout>();
        pages.add(new PinKeypadView(context));
    }

    @Override public final void destroyItem(ViewGroup viewPager, int position, Object object) {
        // Detaches the view only; it stays in pages, so a later instantiateItem can add the same
        // instance again.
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
