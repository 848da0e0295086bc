/*
 * Supplies a ViewPager with one page per drawable resource id in the given array. instantiateItem
 * inflates a page, sets its image, adds the page to the container and returns it as the page key.
 * destroyItem removes that same view, and isViewFromObject compares by identity. Position 3 gets
 * CENTER_INSIDE scaling and an animation started through ViewAnimator.
 */
package app.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.muehlemann.evveria.app.R;

import com.github.florent37.viewanimator.ViewAnimator;

public class ImageSliderAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Drawable resource ids, one per page; the array length is the page count.
     */
    private int[] images;
    private LayoutInflater inflater;

    public ImageSliderAdapter(Context context, int[] images) {
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    private ImageView.ScaleType scaleTypeFor(int position) {
        // Only the fourth page, index 3, is scaled to fit inside the view; every other page is
        // cropped to fill it.
        if (position == 3) {
            return ImageView.ScaleType.CENTER_INSIDE;
        } else {
            return ImageView.ScaleType.CENTER_CROP;
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated with attachToRoot false and added explicitly below, because the pager expects
        // each page to be added exactly once.
        View view = inflater.inflate(R.layout.item_slider, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        imageView.setImageResource(images[position]);
        imageView.setScaleType(scaleTypeFor(position));

        container.addView(view);

        // the last slide gets an extra animation
        if (position == 3) {
            ViewAnimator.h(view)
                    .p(1000L)
                    .k(1)
                    .j(100)
                    .i()
                    .o();
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // instantiateItem returns the page view itself as the key, so identity is enough.
        return v == obj;
    }

}
