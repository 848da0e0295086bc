/*
 * A ConstraintLayout whose touch dispatch is overridden but passes every event straight to the
 * superclass, so it behaves as a plain ConstraintLayout.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FrameDispatch extends ConstraintLayout {
    public FrameDispatch(Context context) {
        super(context);
    }

    public FrameDispatch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameDispatch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returns the superclass result unchanged, so whether an event is consumed follows normal
        // child dispatch.
        return super.dispatchTouchEvent(ev);
    }
}
