// Stand-in for daimajia's SwipeLayout (the published library is built on the old support
// library): its last child is the surface, the others lie under it. Dragging the surface sideways
// opens it up to the width of the view under it; close() lays it back.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The surface only slides left, between minus the first child's width and zero, and no listeners
 * are told; the library's SwipeLayout also handles other drag edges and show modes and reports
 * swipes to its swipe listeners.
 */
public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private float downX;
    private float startOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        if (!enabled) {
            close(false);
        }
    }

    public void close(boolean smooth) {
        View surface = surface();
        if (surface == null) {
            return;
        }
        if (smooth) {
            surface.animate().translationX(0f).start();
        } else {
            surface.setTranslationX(0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled || surface() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startOffset = surface().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View surface = surface();
        if (!dragging || surface == null) {
            return super.onTouchEvent(event);
        }
        float open = -openWidth();
        float offset = Math.max(open, Math.min(0f, startOffset + event.getX() - downX));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            surface.setTranslationX(offset);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            surface.animate().translationX(offset < open / 2 ? open : 0f).start();
        }
        return true;
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private float openWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }
}
