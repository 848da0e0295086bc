/*
 * Paints one item per index and reports taps on items to a listener. draw walks indexes 0 to
 * getColumns() - 1 and asks IndicatorUtils for each item's coordinates. It then hands them to an
 * AnimationDrawer built over the same settings. Selected items are drawn with the current
 * AnimationValue, and the settings' getAlignment() chooses the drawing style. All other items are
 * drawn plainly, as is every item while no value is set.
 */
package pager.indicator;

import android.graphics.Canvas;
import android.view.MotionEvent;

import app.animation.AnimationType;
import draw.AnimationDrawer;
import ui.settings.CarouselSettings;
import utils.IndicatorUtils;
import values.AnimationValue;

/**
 * Draws the page indicator items and handles taps on them
 */
public class PageIndicatorDrawer {

    private CarouselSettings config;
    private AnimationDrawer animationDrawer;

    /**
     * Latest animation frame values; while this is null, every item takes the basic drawing path.
     */
    private AnimationValue animation;
    private OnPageClickListener pageClickListener;

    public PageIndicatorDrawer(CarouselSettings config) {
        this.config = config;
        this.animationDrawer = new AnimationDrawer(this.config);
    }

    public void draw(Canvas canvas) {
        int count = config.getColumns();

        for (int index = 0; index < count; index++) {
            int coordinateX = IndicatorUtils.getXCoordinate(config, index);
            int coordinateY = IndicatorUtils.getYCoordinate(config, index);

            drawPage(canvas, index, coordinateX, coordinateY);
        }
    }

    private void drawPage(Canvas canvas, int position, int coordinateX, int coordinateY) {
        boolean selectedItem = checkIsSelectedItem(position);
        animationDrawer.updatePosition(position, coordinateX, coordinateY);

        if (animation == null || !selectedItem) {
            animationDrawer.drawBasic(canvas, selectedItem);
        } else {
            drawAnimated(canvas);
        }
    }

    /**
     * Two items can count as selected at once. When isEnabled() is false, the selected and
     * last-selected positions qualify; when it is true, the selected and selecting positions do.
     * Example: selected 2, last 1 and selecting 3, with isEnabled() false, marks items 1 and 2.
     */
    private boolean checkIsSelectedItem(int position) {
        boolean interactiveAnimation = config.isEnabled();
        int selectedPosition = config.getExtra();
        int selectingPosition = config.getFlags();
        int lastSelectedPosition = config.getRotation();

        boolean selectedItem = false;
        if (!interactiveAnimation
                && (position == selectedPosition || position == lastSelectedPosition)) {
            selectedItem = true;
        } else if (interactiveAnimation
                && (position == selectedPosition || position == selectingPosition)) {
            selectedItem = true;
        }
        return selectedItem;
    }

    private void drawAnimated(Canvas canvas) {
        AnimationType alignment = config.getAlignment();

        // Each AnimationType maps to one drawer method; NONE draws the item as plainly selected.
        switch (alignment) {
            case NONE:
                animationDrawer.drawBasic(canvas, true);
                break;
            case COLOR:
                animationDrawer.drawColor(canvas, animation);
                break;
            case SCALE:
                animationDrawer.drawScale(canvas, animation);
                break;
            case WORM:
                animationDrawer.drawWorm(canvas, animation);
                break;
            case SLIDE:
                animationDrawer.drawSlide(canvas, animation);
                break;
            case FILL:
                animationDrawer.drawFill(canvas, animation);
                break;
            case THIN_WORM:
                animationDrawer.drawThinWorm(canvas, animation);
                break;
            case DROP:
                animationDrawer.drawDrop(canvas, animation);
                break;
            case SWAP:
                animationDrawer.drawSwap(canvas, animation);
                break;
            case SCALE_DOWN:
                animationDrawer.drawScaleDown(canvas, animation);
                break;
        }
    }

    public void setAnimation(AnimationValue animation) {
        this.animation = animation;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
    }

    public void onTouchEvent(MotionEvent event) {
        if (event == null) {
            return;
        }

        // Only ACTION_UP triggers a tap; other actions are ignored.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            float coordinateX = event.getX();
            float coordinateY = event.getY();
            onTap(coordinateX, coordinateY);
        }
    }

    /**
     * Nothing is computed while no listener is set, and negative positions returned by
     * IndicatorUtils are dropped.
     */
    private void onTap(float coordinateX, float coordinateY) {
        if (pageClickListener != null) {
            int position = IndicatorUtils.getPosition(config, coordinateX, coordinateY);
            if (position >= 0) {
                pageClickListener.onPageClick(position);
            }
        }
    }

    /**
     * Callback that receives the index of the tapped item.
     */
    public interface OnPageClickListener {

        void onPageClick(int position);
    }
}
