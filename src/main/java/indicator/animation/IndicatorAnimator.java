/*
 * Builds and runs one indicator animation, choosing its type and values from the shared
 * CarouselSettings. Each run goes through runSelectedAnimation, which dispatches on the configured
 * type to a start method. That start method reads positions, colors, sizes and the duration from
 * config and builds the animation with AnimationFactory. The interactive and progress fields
 * decide whether the new animation is started or moved to a fixed progress. reset and
 * playInteractive set those two fields before each run, so the start methods depend on that order.
 * The last animation built is kept so cancel can end it.
 */
package indicator.animation;

import app.animation.Animation;
import app.animation.AnimationType;
import utils.IndicatorUtils;
import ui.settings.CarouselSettings;
import ui.settings.Orientation;

public class IndicatorAnimator {

    /**
     * Stays null until an animation other than NONE has run; a NONE run does not clear it, so
     * cancel can still end an earlier animation.
     */
    private Animation currentAnimation;
    /**
     * Read only when interactive is true; both fields are overwritten by reset or playInteractive
     * before every run.
     */
    private float progress;
    private boolean interactive;
    private AnimationFactory animationFactory;
    private AnimationFactory.AnimationListener listener;
    private CarouselSettings config;

    public IndicatorAnimator(CarouselSettings config, AnimationFactory.AnimationListener listener){

        this.config = config;
        this.listener = listener;
        // The factory receives the same listener that the NONE case calls directly.
        animationFactory = new AnimationFactory(listener);
    }

    private void runSelectedAnimation() {

        // The type comes from config.getAlignment(); a null value makes the switch throw
        // NullPointerException.
        AnimationType animationType = config.getAlignment();
        switch (animationType) {
            case COLOR: {
                startColorAnimation();
                break;
            }
            case SCALE: {
                startScaleAnimation();
                break;
            }
            case WORM: {
                startWormAnimation();
                break;
            }
            case SLIDE: {
                startSlideAnimation();
                break;
            }
            case FILL: {
                startFillAnimation();
                break;
            }
            case THIN_WORM: {
                startThinWormAnimation();
                break;
            }
            case DROP: {
                startDropAnimation();
                break;
            }
            case SWAP: {
                startSwapAnimation();
                break;
            }
            case SCALE_DOWN: {
                startScaleDownAnimation();
                break;
            }
            case NONE: {
                // NONE builds no animation and only sends a null value to the listener.
                listener.onValueUpdated( null);
            }
        }

    }

    private void startColorAnimation() {

        // The color animation runs from the getLimit value to the getDelay value.
        int selectedPosition = config.getDelay();
        int fromValue = config.getLimit();
        int toValue = selectedPosition;
        long duration = config.getTimestamp();

        Animation colorAnimation = animationFactory.color()
                .colorValues(fromValue, toValue)
                .duration(duration);

        // Interactive mode moves the animation to the given progress instead of starting it, so a
        // caller that changes progress rebuilds and seeks a new animation each time.
        if (interactive) {
            colorAnimation.progress(progress);
        } else {
            colorAnimation.start();
        }

        currentAnimation = colorAnimation;
    }

    private void startDropAnimation() {

        // When isEnabled is true the selected value comes from getExtra and the unselected one
        // from getFlags; otherwise they come from getRotation and getExtra. The slide, swap,
        // thin-worm and worm methods use the same selection.
        int selectedColor = (config.isEnabled())
                ? config.getExtra()
                : config.getRotation();

        int unselectedColor = (config.isEnabled())
                ? config.getFlags()
                : config.getExtra();

        int selectedRgbColor = IndicatorUtils.getCoordinate(config, selectedColor);
        int unselectedRgbColor = IndicatorUtils.getCoordinate(config, unselectedColor);

        int indicatorSize = config.getPadding();
        int spaceBetweenIndicators = config.getHeight();

        // For any orientation other than HORIZONTAL, getHeight replaces getPadding as the size.
        if (config.getOrientation() != Orientation.HORIZONTAL) {
            indicatorSize = spaceBetweenIndicators;
        }

        int selectedPosition = config.getIndex();
        long duration = config.getTimestamp();

        // With index 2 and size 10 the three values are 2*3+10=16, 2+10=12 and 2.
        Animation dropAnimation = animationFactory.drop()
                .dropDuration(duration)
                .dropValues(
                        selectedRgbColor,
                        unselectedRgbColor,
                        selectedPosition * 3 + indicatorSize,
                        selectedPosition + indicatorSize,
                        selectedPosition);

        if (interactive) {
            dropAnimation.progress(progress);
        } else {
            dropAnimation.start();
        }

        currentAnimation = dropAnimation;
    }

    private void startFillAnimation() {

        int selectedIndex = config.getDelay();
        int unselectedIndex = config.getLimit();
        int newPosition = config.getIndex();
        int strokeToFillOffset = config.getRadius();
        long animationDuration = config.getTimestamp();

        // The unselected value is passed first and the selected one second; the final stroke
        // offset comes from config.getRadius().
        Animation fillAnimation = animationFactory.fill()
                .fillValues(unselectedIndex, selectedIndex, newPosition, strokeToFillOffset)
                .duration(animationDuration);

        if (interactive) {
            fillAnimation.progress(progress);
        } else {
            fillAnimation.start();
        }

        currentAnimation = fillAnimation;
    }

    private void startScaleAnimation() {

        int selectedIndex = config.getDelay();
        int unselectedIndex = config.getLimit();
        int newPosition = config.getIndex();
        // Scale and scale-down use the same inputs and differ only in the factory builder they
        // call.
        float scaleFactor = config.getRatio();
        long animationDuration = config.getTimestamp();

        Animation scaleAnimation = animationFactory.scale()
                .scaleValues(unselectedIndex, selectedIndex, newPosition, scaleFactor)
                .duration(animationDuration);

        if (interactive) {
            scaleAnimation.progress(progress);
        } else {
            scaleAnimation.start();
        }

        currentAnimation = scaleAnimation;
    }

    private void startScaleDownAnimation() {

        int selectedIndex = config.getDelay();
        int unselectedIndex = config.getLimit();
        int newPosition = config.getIndex();
        float scaleFactor = config.getRatio();
        long animationDuration = config.getTimestamp();

        Animation scaleDownAnimation = animationFactory.scaleDown()
                .scaleDownValues(unselectedIndex, selectedIndex, newPosition, scaleFactor)
                .duration(animationDuration);

        if (interactive) {
            scaleDownAnimation.progress(progress);
        } else {
            scaleDownAnimation.start();
        }

        currentAnimation = scaleDownAnimation;
    }

    private void startSlideAnimation() {

        int selectedColor = (config.isEnabled())
                ? config.getExtra()
                : config.getRotation();

        int unselectedColor = (config.isEnabled())
                ? config.getFlags()
                : config.getExtra();

        int unselectedRgb = IndicatorUtils.getCoordinate(config, selectedColor);
        int selectedRgb = IndicatorUtils.getCoordinate(config, unselectedColor);

        long duration = config.getTimestamp();
        Animation slideAnimation = animationFactory.slide()
                .slideValues(unselectedRgb, selectedRgb)
                .duration(duration);

        if (interactive) {
            slideAnimation.progress(progress);
        } else {
            slideAnimation.start();
        }

        currentAnimation = slideAnimation;
    }

    private void startSwapAnimation() {

        int selectedColor = (config.isEnabled())
                ? config.getExtra()
                : config.getRotation();

        int unselectedColor = (config.isEnabled())
                ? config.getFlags()
                : config.getExtra();

        int unselectedRgb = IndicatorUtils.getCoordinate(config, selectedColor);
        int selectedRgb = IndicatorUtils.getCoordinate(config, unselectedColor);

        long duration = config.getTimestamp();
        Animation swapAnimation = animationFactory.swap()
                .swapValues(unselectedRgb, selectedRgb)
                .duration(duration);

        if (interactive) {
            swapAnimation.progress(progress);
        } else {
            swapAnimation.start();
        }

        currentAnimation = swapAnimation;
    }

    private void startThinWormAnimation() {

        int selectedColor = (config.isEnabled())
                ? config.getExtra()
                : config.getRotation();

        int unselectedColor = (config.isEnabled())
                ? config.getFlags()
                : config.getExtra();

        int unselectedRgb = IndicatorUtils.getCoordinate(config, selectedColor);
        int selectedRgb = IndicatorUtils.getCoordinate(config, unselectedColor);

        // The comparison uses the raw setting values before getCoordinate converts them; for
        // example, with isEnabled true, getExtra 1 and getFlags 3, isRightSide is true.
        boolean isRightSide = unselectedColor > selectedColor;

        int selectedPosition = config.getIndex();
        long animationDuration = config.getTimestamp();

        Animation thinWormAnimation = animationFactory.thinWorm()
                .thinWormValues(unselectedRgb, selectedRgb, selectedPosition, isRightSide)
                .wormDuration(animationDuration);

        if (interactive) {
            thinWormAnimation.progress(progress);
        } else {
            thinWormAnimation.start();
        }

        currentAnimation = thinWormAnimation;
    }

    private void startWormAnimation() {

        int selectedColor = (config.isEnabled())
                ? config.getExtra()
                : config.getRotation();

        int unselectedColor = (config.isEnabled())
                ? config.getFlags()
                : config.getExtra();

        int unselectedRgb = IndicatorUtils.getCoordinate(config, selectedColor);
        int selectedRgb = IndicatorUtils.getCoordinate(config, unselectedColor);

        boolean isRightSide = unselectedColor > selectedColor;

        int selectedPosition = config.getIndex();
        long animationDuration = config.getTimestamp();

        Animation wormAnimation = animationFactory.worm()
                .wormValues(unselectedRgb, selectedRgb, selectedPosition, isRightSide)
                .wormDuration(animationDuration);

        if (interactive) {
            wormAnimation.progress(progress);
        } else {
            wormAnimation.start();
        }

        currentAnimation = wormAnimation;
    }

    /**
     * Starts a fresh, non-interactive animation from zero progress; the previous animation is not
     * ended first.
     */
    public void reset() {

        interactive = false;
        progress = 0f;
        runSelectedAnimation();
    }

    /**
     * Does nothing before the first non-NONE run; otherwise it ends the last animation built, even
     * if that one has already finished.
     */
    public void cancel() {
        if (currentAnimation != null) {
            currentAnimation.end();
        }
    }

    /**
     * The progress value is not range-checked here; it is passed straight to the new animation's
     * progress call.
     */
    public void playInteractive(float progress) {

        interactive = true;
        this.progress = progress;
        runSelectedAnimation();
    }
}
