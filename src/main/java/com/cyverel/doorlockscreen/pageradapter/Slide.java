/*
 * A RelativeLayout that inflates R.layout.slide into itself and starts the move, move_left and
 * move_right animations on rows rl1, rl2 and rl3 as soon as it is constructed. Its setters apply
 * each value to all four text views, so they always show matching text, color and size.
 */
package com.cyverel.doorlockscreen.pageradapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyverel.doorlockscreen.R;

public class Slide extends RelativeLayout {
    public final TextView tv;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;

    public Slide(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Because this view is passed as the root, the layout is attached to it and the returned
        // view is this view, so the lookups search its children.
        final View relativeLayout = layoutInflater.inflate(R.layout.slide, this);

        LinearLayout linearLayout = relativeLayout.findViewById(R.id.rl1);
        LinearLayout linearLayout1 = relativeLayout.findViewById(R.id.rl2);
        LinearLayout linearLayout2 = relativeLayout.findViewById(R.id.rl3);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.move);
        Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.move_left);
        Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.move_right);

        // Each row gets its own animation instance and starts at construction, so a Slide inflated
        // from XML begins animating without any further call.
        linearLayout.startAnimation(animation);
        linearLayout1.startAnimation(animation1);
        linearLayout2.startAnimation(animation2);

        tv = relativeLayout.findViewById(R.id.tv);
        tv1 = relativeLayout.findViewById(R.id.tv1);
        tv2 = relativeLayout.findViewById(R.id.tv2);
        tv3 = relativeLayout.findViewById(R.id.tv3);
    }

    /**
     * The same string goes to all four views, so they can be restyled together but never show
     * different content.
     */
    public void setText(String text) {
        this.tv.setText(text);
        this.tv1.setText(text);
        this.tv2.setText(text);
        this.tv3.setText(text);
    }

    public void setTextColor(int color) {
        this.tv.setTextColor(color);
        this.tv1.setTextColor(color);
        this.tv2.setTextColor(color);
        this.tv3.setTextColor(color);
    }

    public void setTextSize(int size) {
        // The int is widened to the float overload, whose unit is sp, so passing 18 gives 18 sp
        // text in each view.
        this.tv.setTextSize(size);
        this.tv1.setTextSize(size);
        this.tv2.setTextSize(size);
        this.tv3.setTextSize(size);
    }
}
