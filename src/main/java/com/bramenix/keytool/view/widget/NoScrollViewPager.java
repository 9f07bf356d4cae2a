/*
 * ViewPager whose swiping is off until setScroll(true). While it is off, touch events go to the
 * pages' own views, and changing pages from code still works.
 */
package com.bramenix.keytool.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 默认不能滑动的ViewPager，setScroll(true) 后可以滑动
 */
public class NoScrollViewPager extends ViewPager {
    private boolean isScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.isScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // && keeps super from running when scrolling is off, so the pager neither intercepts nor
        // consumes a swipe.
        return isScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);
    }
}
