/*
 * Extends BottomSheetBehavior so that, while locked, the sheet ignores the inherited touch and
 * nested-scroll callbacks it overrides. Each boolean override returns false without calling super,
 * and each void override skips super, so the base class never sees those events. When unlocked,
 * every override simply delegates.
 */
package com.evveria.app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
  /**
   * Starts true, so the sheet is locked from construction; every override reads this flag before
   * delegating.
   */
  private boolean locked = true;

  public LockableBottomSheetBehavior () {
  }

  /**
   * Constructor with attributes, used when the behavior is declared in a layout so
   * CoordinatorLayout can create it.
   */
  public LockableBottomSheetBehavior (Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void B (@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild) {
    if (!locked) {
      super.B(coordinatorLayout, child, directTargetChild);
    }
  }

  @Override
  public boolean D (CoordinatorLayout parent, V child, MotionEvent event) {
    // Short-circuit evaluation means super is not called at all while the sheet is locked.
    return !locked && super.D(parent, child, event);
  }

  @Override
  public boolean k (CoordinatorLayout parent, V child, MotionEvent event) {
    return !locked && super.k(parent, child, event);
  }

  @Override
  public boolean o (@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, float velocityX, float velocityY) {
    return !locked && super.o(coordinatorLayout, child, target, velocityX, velocityY);
  }

  @Override
  public void p (@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
    if (!locked) {
      super.p(coordinatorLayout, child, target, dx, dy, consumed);
    }
  }

  @Override
  public boolean z (@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
    return !locked && super.z(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
  }
}
