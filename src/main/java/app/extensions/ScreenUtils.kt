/*
 * Builds a screen-sized Rect from the system display metrics, which are read once on first use and
 * then cached.
 */
package app.extensions

import android.content.res.Resources
import android.graphics.Rect

private val displayMetrics by lazy {
    Resources.getSystem().displayMetrics
}

fun getScreenRect(): Rect {
    return Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
}
