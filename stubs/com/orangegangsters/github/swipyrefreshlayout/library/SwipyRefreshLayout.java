// Stand-in for SwipyRefreshLayout (the published com.github.orangegangsters:swipy calls the old
// support library, unusable with AndroidX): a pull past the top or the bottom of its scrolling
// child asks the listener to refresh from that edge, and a spinner shows at that edge while
// refreshing.
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipyRefreshLayout extends FrameLayout {
    private final ProgressBar spinner;
    private final int pullDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private boolean pulling;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        pullDistance = 8 * ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        // setRefreshing(true) only sets the flag and shows no spinner, unlike the library, which
        // shows its indicator. The spinner appears only after a pull reaches startRefresh, and
        // while the flag is set every touch goes to the child.
        this.refreshing = refreshing;
        if (!refreshing) {
            spinner.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View child = getScrollingChild();
        if (child == null || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                pulling = (dy > 0 && !child.canScrollVertically(-1)) || (dy < 0 && !child.canScrollVertically(1));
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && pulling) {
            pulling = false;
            float dy = event.getY() - downY;
            if (Math.abs(dy) >= pullDistance) {
                startRefresh(dy > 0 ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTTOM);
            }
        }
        return pulling || event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    private void startRefresh(SwipyRefreshLayoutDirection direction) {
        refreshing = true;
        if (spinner.getParent() == null) {
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) spinner.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL
                | (direction == SwipyRefreshLayoutDirection.TOP ? Gravity.TOP : Gravity.BOTTOM);
        spinner.setVisibility(VISIBLE);
        spinner.requestLayout();
        if (listener != null) {
            listener.onRefresh(direction);
        }
    }

    private View getScrollingChild() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }
}
