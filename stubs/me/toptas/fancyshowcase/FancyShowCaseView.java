// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase is not served here): the showcase dims
// the activity and shows its custom view over it; hide() takes it away and tells the dismiss
// listener. With closeOnTouch, a touch on the dimmed area hides it. The focus animation and the
// cut-out around the focused view are left out.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.DismissListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class FancyShowCaseView extends FrameLayout {
    private final Activity activity;
    private final Builder builder;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.builder = builder;
        setBackgroundColor(Color.argb(0xBB, 0, 0, 0));
        setFitsSystemWindows(builder.fitSystemWindows);
    }

    public void show() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (builder.customViewLayout != 0) {
            View custom = LayoutInflater.from(activity).inflate(builder.customViewLayout, this, false);
            addView(custom);
            if (builder.viewInflateListener != null) {
                builder.viewInflateListener.onViewInflated(custom);
            }
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            if (builder.dismissListener != null) {
                builder.dismissListener.onDismiss(null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (builder.closeOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
            hide();
        }
        // Every touch is consumed here, and enableTouchOnFocusedView is stored but never read. In
        // the library, that setting lets touches on the focused area reach the view beneath.
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private double focusCircleRadiusFactor = 1.0;
        private boolean closeOnTouch = true;
        private boolean enableTouchOnFocusedView;
        private boolean fitSystemWindows;
        private int customViewLayout;
        private OnViewInflateListener viewInflateListener;
        private DismissListener dismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            focusShape = shape;
            return this;
        }

        public Builder focusCircleRadiusFactor(double factor) {
            focusCircleRadiusFactor = factor;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            this.closeOnTouch = closeOnTouch;
            return this;
        }

        public Builder enableTouchOnFocusedView(boolean enable) {
            enableTouchOnFocusedView = enable;
            return this;
        }

        public Builder fitSystemWindows(boolean fitSystemWindows) {
            this.fitSystemWindows = fitSystemWindows;
            return this;
        }

        public Builder disableFocusAnimation() {
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            customViewLayout = layoutResource;
            viewInflateListener = listener;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
