// Stand-in for florent37's ViewAnimator AnimationBuilder (see ViewAnimator).
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final View[] views;
    private final List<ObjectAnimator> animators = new ArrayList<>();
    private long duration = 3000;
    private long startDelay;
    private int repeatCount;
    private int repeatMode = ValueAnimator.RESTART;

    AnimationBuilder(View[] views) {
        this.views = views;
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationBuilder startDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public AnimationBuilder repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public AnimationBuilder repeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public AnimationBuilder fadeIn() {
        return property("alpha", 0f, 0.25f, 0.5f, 0.75f, 1f);
    }

    public AnimationBuilder pulse() {
        property("scaleX", 1f, 1.1f, 1f);
        return property("scaleY", 1f, 1.1f, 1f);
    }

    /** Animates the text colour of the views that are text views, from their current colour. */
    public AnimationBuilder textColor(int... colors) {
        for (View view : views) {
            if (view instanceof TextView) {
                int[] values = new int[colors.length + 1];
                values[0] = ((TextView) view).getCurrentTextColor();
                System.arraycopy(colors, 0, values, 1, colors.length);
                ObjectAnimator animator = ObjectAnimator.ofInt(view, "textColor", values);
                animator.setEvaluator(new ArgbEvaluator());
                animators.add(animator);
            }
        }
        return this;
    }

    /**
     * Plays every gathered animator at once; the library's builder can also chain further steps
     * after these.
     */
    public ViewAnimator start() {
        List<Animator> all = new ArrayList<>();
        for (ObjectAnimator animator : animators) {
            animator.setRepeatCount(repeatCount);
            animator.setRepeatMode(repeatMode);
            all.add(animator);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(all);
        set.setDuration(duration);
        set.setStartDelay(startDelay);
        set.start();
        return new ViewAnimator();
    }

    private AnimationBuilder property(String name, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }
}
