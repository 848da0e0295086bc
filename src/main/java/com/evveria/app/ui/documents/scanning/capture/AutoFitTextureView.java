/*
 * Sizes a TextureView to a fixed width-to-height ratio: setAspectRatio stores the ratio and
 * requests a new layout, and onMeasure then shrinks one side of the space offered by the parent so
 * the view keeps that ratio. Until a non-zero ratio is set, the view takes the offered size
 * unchanged.
 */
package com.evveria.app.ui.documents.scanning.capture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A {@link android.view.TextureView} that can be adjusted to a specified aspect ratio.
 */
public class AutoFitTextureView extends TextureView {

    /**
     * Zero in either ratio field means no ratio is applied.
     */
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public AutoFitTextureView(final Context context) {
        this(context, null);
    }

    public AutoFitTextureView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == this.ratioWidth || 0 == this.ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // Fits the ratio inside the offered box. With ratio 4:3, a 1080x1920 spec gives
            // 1920*4/3 = 2560, which is more than 1080, so the view measures 1080 x 810. A
            // 1920x1080 spec gives 1440, which is less than 1920, so it measures 1440 x 1080.
            // Integer division truncates.
            if (width < height * this.ratioWidth / this.ratioHeight) {
                setMeasuredDimension(width, width * this.ratioHeight / this.ratioWidth);
            } else {
                setMeasuredDimension(height * this.ratioWidth / this.ratioHeight, height);
            }
        }
    }

    public void setAspectRatio(final int width, final int height) {
        // Zero is accepted and turns the ratio off; negative values are rejected.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.ratioWidth = width;
        this.ratioHeight = height;
        requestLayout();
    }
}
