/*
 * ViewPager whose paging by touch can be switched off at runtime through a flag; setCurrentItem is
 * not overridden, so page changes from code still work.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeViewPager extends ViewPager {

    private Boolean swipeDisabled = false;

    public SwipeViewPager(Context context) {
        super(context);
    }

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeDisabled(Boolean swipeDisabled) {
        this.swipeDisabled = swipeDisabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, returns false without calling super, so the pager never intercepts and
        // its children still receive the touch.
        return !swipeDisabled && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, the pager consumes no touch events, so dragging does not move pages.
        return !swipeDisabled && super.onTouchEvent(event);
    }
}
