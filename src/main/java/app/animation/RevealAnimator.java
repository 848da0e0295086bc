/*
 * Animates a pair of integers around a centre and pushes the pair to the listener on every frame.
 * reveal stores the centre, radius and direction, seeds the pair with centerX minus and plus
 * radius, and builds a set of two ValueAnimators that run one after the other, each taking half
 * the duration. Each animator writes one end of the pair, chosen by the direction. setProgress
 * scrubs the set by hand instead of playing it.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.util.tuple.MutablePair;
import indicator.animation.AnimationFactory;

public class RevealAnimator extends Animation<AnimatorSet> {

    /**
     * Holds two start and end pairs: left to top drives the first animator, right to bottom the
     * second.
     */
    class Bounds {

        final int left;

        final int top;

        final int right;

        final int bottom;

        Bounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    boolean reveal;

    int startValue;

    int endValue;

    int centerX;

    int centerY;

    int radius;

    /**
     * Shared by both animators, so each update reports the latest values of both ends.
     */
    private MutablePair state = new MutablePair();

    public RevealAnimator(AnimationFactory.AnimationListener listener) {
        super(listener);
    }

    private void applyValue(MutablePair state, ValueAnimator valueAnimator, boolean stop) {
        Integer value = (Integer) valueAnimator.getAnimatedValue();
        // The direction decides which end of the pair the current animator moves
        if (reveal ? stop : !stop) {
            state.setFirst(value);
        } else {
            state.setSecond(value);
        }
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public AnimatorSet createSet() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    /**
     * Revealing puts left and top at centre plus radius and right and bottom at centre minus
     * radius; hiding swaps them. Example: centerX 100 and radius 20 give left 120 when revealing
     * and 80 when hiding.
     */
    Bounds computeBounds(boolean r) {
        int left;
        int top;
        int right;
        int bottom;
        if (r) {
            left = centerX + radius;
            top = centerY + radius;
            right = centerX - radius;
            bottom = centerY - radius;
        } else {
            left = centerX - radius;
            top = centerY - radius;
            right = centerX + radius;
            bottom = centerY + radius;
        }
        return new Bounds(left, top, right, bottom);
    }

    ValueAnimator createAnimator(int from, int to, long duration, final boolean r, final MutablePair state) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                applyValue(state, valueAnimator, r);
            }
        });
        return animator;
    }

    /**
     * isChanged ignores duration, so a new duration takes effect only when reveal next builds a
     * set because the geometry or direction changed.
     */
    public RevealAnimator withDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    /**
     * On a fresh instance all fields are 0 and false, so a first call with 0, 0, 0, false builds
     * no set.
     */
    boolean isChanged(int cx, int cy, int r, boolean b) {
        if (this.centerX != cx) {
            return true;
        }
        if (this.centerY != cy) {
            return true;
        }
        if (this.radius != r) {
            return true;
        }
        return this.reveal != b;
    }

    @Override
    public RevealAnimator setProgress(float progress) {
        if (animator == null) {
            return this;
        }
        // Example: duration 400 gives two 200 ms children; progress 0.75 gives 300, so the first
        // child is set to 200 and the second to 100.
        long playTime = (long) (progress * duration);
        long remaining = playTime;
        // Spread the play time over the child animators, which run one after another
        for (Animator a : ((AnimatorSet) animator).getChildAnimations()) {
            ValueAnimator va = (ValueAnimator) a;
            long duration = va.getDuration();
            long apply = Math.min(remaining, duration);
            va.setCurrentPlayTime(apply);
            remaining -= apply;
        }
        return this;
    }

    public RevealAnimator reveal(int cx, int cy, int r, boolean b) {
        if (isChanged(cx, cy, r, b)) {
            animator = createSet();
            this.centerX = cx;
            this.centerY = cy;
            this.radius = r;
            this.reveal = b;
            this.startValue = cx - r;
            this.endValue = cx + r;
            state.setFirst(startValue);
            state.setSecond(endValue);

            Bounds bounds = computeBounds(b);
            // Integer division, so an odd duration such as 301 gives 150 per half.
            long duration = this.duration / 2;
            ValueAnimator va1 = createAnimator(bounds.left, bounds.top, duration, false, state);
            ValueAnimator va2 = createAnimator(bounds.right, bounds.bottom, duration, true, state);

            ((AnimatorSet) animator).playSequentially(va1, va2);
        }
        return this;
    }
}
