// Stand-in for florent37's ViewAnimator (com.github.florent37:viewanimator is not served here): a
// chain of property animations on the given views, played together (see AnimationBuilder).
package com.github.florent37.viewanimator;

import android.view.View;

/**
 * Holds nothing, so a started animation can't be cancelled here, unlike the library's.
 */
public class ViewAnimator {
    ViewAnimator() {
    }

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }
}
