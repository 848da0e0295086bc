/*
 * Fades a floating action button out while content inside its CoordinatorLayout scrolls
 * vertically, and fades it back in when that scroll stops. Only vertical nested scrolls are
 * accepted, so the two fade callbacks never run for horizontal scrolling. The button is faded by
 * animating alpha, not by changing visibility.
 */
package com.evveria.app.ui.main.events;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FABScroll extends FloatingActionButton.Behavior {

    /**
     * CoordinatorLayout needs this two-argument constructor to create a behavior declared in a
     * layout; both arguments are ignored here.
     */
    public FABScroll(Context context, AttributeSet attrs) {

    }

    @Override
    public void onNestedScroll(
            CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed,
            int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Runs on every scroll step, and each call starts a new fade toward alpha 0.
        child.animate().alpha(0).start();
    }

    @Override
    public boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target,
            int axes, int type) {
        // Returning true only for the vertical axis makes this behavior the listener for vertical
        // scrolls and no others.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onStopNestedScroll(
            CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        child.animate().alpha(1).start();
    }
}
