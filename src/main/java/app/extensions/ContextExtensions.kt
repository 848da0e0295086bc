/*
 * Thin Context and Activity helpers: colour lookup, permission checks, a status bar height read
 * from the platform's dimension resource, and an item text size converted from pixels back to
 * density-independent units.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.muehlemann.evveria.app.R

fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

val Context.statusBarHeight: Int?
    get() {
        // Get statusBar height
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform defines no such dimension, so the height is
        // null instead of looking up id 0.
        val statusBarHeight =
            if (statusBarHeightId > 0)
                resources.getDimensionPixelSize(statusBarHeightId)
            else null

        return statusBarHeight
    }

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED
}

fun Activity.shouldShowPermissionRationale(permission: String): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}

fun Context.getItemTextSize(default: Int): Float {
    // getDimension yields pixels; dividing by densityDpi/160 undoes the density scaling, e.g. 48px
    // at 480dpi gives 16.
    return resources.getDimension(R.dimen.text_size_item) / (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}
