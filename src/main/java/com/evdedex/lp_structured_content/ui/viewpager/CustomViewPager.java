/*
 * Makes a ViewPager whose height wraps its tallest page when the parent does not fix the height.
 * Each child is measured at its page's width share with unlimited height, and the largest measured
 * height becomes an exact height for the final measurement.
 */
package com.evdedex.lp_structured_content.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMsec, int heightMsec) {
        int hMode = MeasureSpec.getMode(heightMsec);
        if (hMode == MeasureSpec.UNSPECIFIED || hMode == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMsec, heightMsec);
            int h = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                // Requires an adapter. The page's width fraction scales the padded width, so a
                // page of 0.9 in a 1000 px content area is measured at 900 px.
                float w = getAdapter().getPageWidth(i);

                int wSpec = MeasureSpec.makeMeasureSpec((int)((getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) * w), MeasureSpec.getMode(widthMsec));
                // An unspecified height lets each page report its natural height rather than being
                // limited by the pager.
                int hSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                c.measure(wSpec, hSpec);

                if (c.getMeasuredHeight() > h)
                    h = c.getMeasuredHeight();
            }
            heightMsec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMsec, heightMsec);
    }
}
