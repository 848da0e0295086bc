package app.slider;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps every page in place and cross-fades between them instead of sliding.
 */
public class FadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float v) {
        // Offsets the pager's own slide so every page stays in place.
        view.setTranslationX(view.getWidth() * -v);
        if (v <= -1 || v >= 1) {
            view.setAlpha(0f);
        } else if (v == 0) {
            view.setAlpha(1f);
        } else {
            // Example: v = 0.25 gives alpha 0.75.
            view.setAlpha(1f - Math.abs(v));
        }
    }

}
