/*
 * Reads screen metrics for layout code: the pixel size of the default display and the action bar
 * height.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.muehlemann.evveria.app.R;

public class DisplayUtils {

    public static Point getDisplaySize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Tries the app theme's actionBarSize first, with -1 marking not found, then falls back to the
     * platform attribute. It returns 0 for a null context and -1 when neither attribute resolves.
     */
    public static int getActionBarHeight(Context context){
        if (context == null) return 0;
        int actionBarHeight = 0;

        final int[] ATTRS = { R.attr.actionBarSize };
        TypedArray values = context.obtainStyledAttributes(ATTRS);
        actionBarHeight = values.getDimensionPixelSize(0, -1);
        // Recycling right after the read releases the TypedArray; it must not be used afterward.
        values.recycle();

        TypedValue tv = new TypedValue();
        if(actionBarHeight < 0) {

            if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
        }
        return actionBarHeight;
    }
}
