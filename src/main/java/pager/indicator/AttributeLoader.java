/*
 * Reads the indicator's XML attributes into a shared CarouselSettings object. loadAttributes
 * obtains one TypedArray and passes it to four readers in a fixed order: count, color, animation,
 * then orientation. It recycles the array afterwards. Each reader applies defaults and clamps
 * before calling the settings setters, and toAnimationType and toRtlMode map raw integer ids to
 * enums. The orientation reader consults the settings' getAlignment() when choosing the stroke,
 * and it runs after the animation reader.
 */
package pager.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import app.animation.AnimationType;
import res.Styleable;
import ui.settings.CarouselSettings;
import ui.settings.Orientation;
import ui.settings.ToggleMode;
import utils.DensityUtils;

/**
 * Loader for attributes set to the view in xml
 */
public class AttributeLoader {

    /**
     * Receives every value read here; the caller supplies the instance and it is mutated in place,
     * not replaced.
     */
    private CarouselSettings indicatorConfig;

    public AttributeLoader(CarouselSettings indicatorConfig) {
        this.indicatorConfig = indicatorConfig;
    }

    public void loadAttributes(Context context, AttributeSet attrs) {
        // Both default style arguments are 0, so no default style is layered under the values
        // given in XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.PageIndicatorView, 0, 0);
        readCountAttrs(typedArray);
        readColorAttrs(typedArray);
        readAnimationAttrs(typedArray);
        readOrientationAttrs(typedArray);
        // Recycling must come after every read, because the TypedArray must not be used after this
        // call.
        typedArray.recycle();
    }

    /**
     * Maps the XML ids 0 to 9 to an AnimationType; any other id falls back to NONE.
     */
    private AnimationType toAnimationType(int animTypeId) {
        switch (animTypeId) {
            case 0:
                return AnimationType.NONE;
            case 1:
                return AnimationType.COLOR;
            case 2:
                return AnimationType.SCALE;
            case 3:
                return AnimationType.WORM;
            case 4:
                return AnimationType.SLIDE;
            case 5:
                return AnimationType.FILL;
            case 6:
                return AnimationType.THIN_WORM;
            case 7:
                return AnimationType.DROP;
            case 8:
                return AnimationType.SWAP;
            case 9:
                return AnimationType.SCALE_DOWN;
            default:
                return AnimationType.NONE;
        }
    }

    /**
     * Maps 0 to On, 1 to Off and 2 to Auto; any other id also yields Auto.
     */
    private ToggleMode toRtlMode(int rtlModeId) {
        switch (rtlModeId) {
            case 0:
                return ToggleMode.On;
            case 1:
                return ToggleMode.Off;
            case 2:
                return ToggleMode.Auto;
        }
        return ToggleMode.Auto;
    }

    private void readCountAttrs(TypedArray typedArray) {
        int viewPagerId = typedArray.getResourceId(Styleable.PageIndicatorView_piv_viewPager, View.NO_ID);
        boolean autoVisibility = typedArray.getBoolean(Styleable.PageIndicatorView_piv_autoVisibility, true);
        boolean dynamicCount = typedArray.getBoolean(Styleable.PageIndicatorView_piv_dynamicCount, false);
        // View.NO_ID serves as the marker for an absent count, so an explicit count equal to it is
        // handled the same way.
        int count = typedArray.getInt(Styleable.PageIndicatorView_piv_count, View.NO_ID);

        // A missing count defaults to 3 items.
        if (count == View.NO_ID) {
            count = 3;
        }
        int position = typedArray.getInt(Styleable.PageIndicatorView_piv_select, 0);
        // The selected position is clamped into [0, count - 1]; for example, count 3 with
        // piv_select 5 gives 2. When count is 0 or less, only the lower bound applies.
        if (position < 0) {
            position = 0;
        } else {
            if (count > 0 && position > count - 1) {
                position = count - 1;
            }
        }

        indicatorConfig.setViewPagerId(viewPagerId);
        indicatorConfig.setAutoVisibility(autoVisibility);
        indicatorConfig.setDynamicCount(dynamicCount);
        indicatorConfig.setPageCount(count);
        // The selected, selecting and last-selected positions all start equal, so no transition is
        // pending after loading.
        indicatorConfig.setSelectedPosition(position);
        indicatorConfig.setSelectingPosition(position);
        indicatorConfig.setLastSelectedPosition(position);
    }

    private void readColorAttrs(TypedArray typedArray) {
        // Both colors fall back to fixed hex values when their attribute is absent.
        int unselectedColor =
                typedArray.getColor(Styleable.PageIndicatorView_piv_unselectedColor, Color.parseColor("#33ffffff"));
        int selectedColor =
                typedArray.getColor(Styleable.PageIndicatorView_piv_selectedColor, Color.parseColor("#ffffff"));
        indicatorConfig.setUnselectedColor(unselectedColor);
        indicatorConfig.setSelectedColor(selectedColor);
    }

    private void readAnimationAttrs(TypedArray typedArray) {
        boolean interactiveAnimation =
                typedArray.getBoolean(Styleable.PageIndicatorView_piv_interactiveAnimation, false);
        long animationDuration =
                typedArray.getInt(Styleable.PageIndicatorView_piv_animationDuration, 350);
        if (animationDuration < 0) {
            animationDuration = 0;
        }
        final int animationType = AnimationType.NONE.ordinal();
        // The default id is NONE's ordinal, and it passes through toAnimationType like any XML
        // value.
        AnimationType alignmentType = toAnimationType(typedArray.getInt(Styleable.PageIndicatorView_piv_animationType, animationType));

        int rtlModeId = ToggleMode.Off.ordinal();
        // The default id is Off's ordinal, and it is mapped through toRtlMode.
        ToggleMode rtlMode = toRtlMode(typedArray.getInt(Styleable.PageIndicatorView_piv_rtl_mode, rtlModeId));

        boolean fadeOnIdle =
                typedArray.getBoolean(Styleable.PageIndicatorView_piv_fadeOnIdle, false);
        long idleDuration = typedArray.getInt(Styleable.PageIndicatorView_piv_idleDuration, 3000);

        indicatorConfig.setAnimationDuration(animationDuration);
        indicatorConfig.setInteractiveAnimation(interactiveAnimation);
        indicatorConfig.setAnimationType(alignmentType);
        indicatorConfig.setRtlMode(rtlMode);
        indicatorConfig.setFadeOnIdle(fadeOnIdle);
        indicatorConfig.setIdleDuration(idleDuration);
    }

    private void readOrientationAttrs(TypedArray typedArray) {
        int orientationId = Orientation.HORIZONTAL.ordinal();
        // Only id 0 means horizontal; every other value selects vertical.
        Orientation orientation =
                typedArray.getInt(Styleable.PageIndicatorView_piv_orientation, orientationId) == 0 ?
                        Orientation.HORIZONTAL :
                        Orientation.VERTICAL;

        // getDimension returns pixels as a float and the cast truncates them. The default is 6dp,
        // and a negative value becomes 0.
        int radius = (int) typedArray.getDimension(Styleable.PageIndicatorView_piv_radius, DensityUtils.dpToPx(6));
        radius = radius < 0 ? 0 : radius;

        int padding = (int) typedArray.getDimension(Styleable.PageIndicatorView_piv_padding, DensityUtils.dpToPx(8));
        padding = padding < 0 ? 0 : padding;

        float scaleFactor = typedArray.getFloat(Styleable.PageIndicatorView_piv_scaleFactor, 0.7f);
        // The scale factor is clamped into [0.3, 1], so 1.5 becomes 1 and 0.1 becomes 0.3.
        if (scaleFactor < 0.3f) {
            scaleFactor = 0.3f;
        } else if (scaleFactor > 1) {
            scaleFactor = 1;
        }

        int strokeWidth =
                (int) typedArray.getDimension(Styleable.PageIndicatorView_piv_strokeWidth, DensityUtils.dpToPx(1));
        // The stroke may not exceed the radius: radius 6 with a stroke width of 10 yields 6.
        if (strokeWidth > radius) {
            strokeWidth = radius;
        }
        // A stroke is stored only when the settings' getAlignment() reports FILL; for any other
        // type it is 0.
        int stroke = indicatorConfig.getAlignment() == AnimationType.FILL ? strokeWidth : 0;

        indicatorConfig.setRadius(radius);
        indicatorConfig.setOrientation(orientation);
        indicatorConfig.setPadding(padding);
        indicatorConfig.setScaleFactor(scaleFactor);
        indicatorConfig.setStroke(stroke);
    }
}
