/*
 * Moves and resizes an image view inside a CoordinatorLayout as the Toolbar it depends on changes
 * position. On each callback, captureAnchorMetrics first caches the starting position and size of
 * the toolbar and the image. onDependentViewChanged then compares the toolbar's current Y with its
 * first Y. While that ratio stays at or above collapseRatio, the image keeps its full size and
 * horizontal center and only follows vertically. Below that threshold it slides toward the start
 * inset and shrinks toward minSize.
 */
package com.evveria.app.ui.custom.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.muehlemann.evveria.app.R;


public class AvatarImageBehavior extends CoordinatorLayout.Behavior<AppCompatImageView> {

    private float initialY;

    private int toolbarY;
    private int toolbarHalfHeight;
    private int imageHeight;
    private float imageWidth;
    private int centerX;
    private int contentInsetOffset;

    /**
     * Ratio threshold below which shrinking starts: the height the image must lose, divided by
     * twice (toolbarY - toolbarHalfHeight).
     */
    private float collapseRatio;

    private float offsetStart;
    private float offsetEnd;
    private float offsetTop;
    private float offsetBottom;
    private float minSize;

    private float spacingNormal;

    private Context context;

    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            // Values are read by index in the styleable array, so reordering its entries changes
            // which field each index fills; any attribute that is absent defaults to 0.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageBehavior);

            offsetStart = a.getDimension(1, 0);
            offsetEnd = a.getDimension(4, 0);
            offsetTop = a.getDimension(3, 0);
            offsetBottom = a.getDimension(2, 0);
            minSize = a.getDimension(0, 0);

            a.recycle();

        }

        initDimensions();

        this.spacingNormal = context.getResources().getDimension(R.dimen.spacing_normal);
    }


    private void loadImageWidth() {
        this.imageWidth = context.getResources().getDimension(R.dimen.image_width);
    }

    private void initDimensions() {
        loadImageWidth();
    }

    // Records the starting positions and sizes once, the first time they are available.
    private void captureAnchorMetrics(AppCompatImageView child, View dependency) {
        // A cached value of 0 counts as unset, so a metric that really is 0 is read again on every
        // call.
        if (toolbarY == 0) toolbarY = (int) dependency.getY();
        if (toolbarHalfHeight == 0) toolbarHalfHeight = dependency.getHeight() / 2;
        if (imageHeight == 0) imageHeight = child.getHeight();

        if (centerX == 0) centerX = (int) (child.getX() + child.getWidth() / 2);
        if (contentInsetOffset == 0) {
            contentInsetOffset = context.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material) +
                    (int) minSize / 2;
        }

        if (initialY == 0) initialY = dependency.getY();
        // Example: an image 120 px high, minSize 40, and a toolbar at Y 300 with half height 28
        // give 80 / 544, about 0.147.
        if (collapseRatio == 0)
            collapseRatio = (child.getHeight() - minSize) / ((toolbarY - toolbarHalfHeight) * 2f);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, AppCompatImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, AppCompatImageView child, View dependency) {
        captureAnchorMetrics(child, dependency);

        int max = (int) initialY;

        float toolbarCurrentY = dependency.getY();

        float ratio = toolbarCurrentY / max;

        if (ratio < collapseRatio) {
            // t rises from 0 at the threshold to 1 when the toolbar reaches Y 0. With the numbers
            // above and the toolbar at Y 30, ratio is 0.1, t is about 0.32, and the side becomes
            // (int) (120 - 25.6) = 94.
            float t = (collapseRatio - ratio) / collapseRatio;

            float currentX = (centerX - contentInsetOffset) * t + child.getHeight() / 2;
            float currentY = (toolbarY - toolbarHalfHeight) * (1 - ratio) + child.getHeight() / 2;

            child.setX(this.centerX - currentX);
            child.setY(toolbarY - currentY);
            float vx = (imageHeight - minSize) * t;
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)
                    child.getLayoutParams();
            lp.width = (int) (imageHeight - vx);
            lp.height = (int) (imageHeight - vx);
            child.setLayoutParams(lp);

        } else {

            // Resetting the size to imageHeight here restores the full image once the toolbar
            // moves back above the threshold.
            float currentY = (toolbarY - toolbarHalfHeight) * (1 - ratio) + imageHeight / 2;

            child.setX(this.centerX - child.getWidth() / 2);
            child.setY(toolbarY - currentY);
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)
                    child.getLayoutParams();
            lp.width = lp.height = imageHeight;
            child.setLayoutParams(lp);

        }

        return true;
    }

}
