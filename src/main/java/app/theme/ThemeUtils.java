/*
 * Wraps a Context in the materialThemeOverlay found in a view's attributes, then layers the view's
 * own theme on top. The overlay lookup honours the default style attribute and resource, while the
 * theme lookup reads attrs only.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R.attr;

public class ThemeUtils {
   /**
    * resolveThemeId prefers index 0 over index 1.
    */
   private static final int[] themeAttrs = new int[]{16842752, attr.theme};
   private static final int[] overlayAttrs = new int[]{attr.materialThemeOverlay};

   private static int resolveThemeId(Context context, AttributeSet attrs) {
      TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
      int themeId = a.getResourceId(0, 0);
      int appTheme = a.getResourceId(1, 0);
      // Both ids are read before recycle, since a recycled TypedArray must not be used.
      a.recycle();
      return themeId != 0 ? themeId : appTheme;
   }

   private static int resolveOverlayThemeId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
      int materialThemeOverlayId = a.getResourceId(0, 0);
      a.recycle();
      return materialThemeOverlayId;
   }

   public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      int themeId = resolveOverlayThemeId(context, attrs, defStyleAttr, defStyleRes);
      // Skips wrapping when the context is a ContextThemeWrapper whose c() already equals the
      // overlay id, so repeated calls don't stack wrappers.
      boolean contextAlreadyThemed = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).c() == themeId;
      // An overlay id of 0 returns the original context unchanged, even if the view sets a theme.
      if (themeId != 0 && !contextAlreadyThemed) {
         Context themedContext = new ContextThemeWrapper(context, themeId);
         // The theme attributes are read from the original, unwrapped context
         int viewThemeId = resolveThemeId(context, attrs);
         if (viewThemeId != 0) {
            // Passing true lets the view theme's values replace those the overlay set.
            themedContext.getTheme().applyStyle(viewThemeId, true);
         }
         return themedContext;
      }

      return context;
   }
}
