package app.extensions

import android.view.View
import android.view.ViewGroup

fun View.setMargins2(l: Int? = null, t: Int? = null, r: Int? = null, b: Int? = null) {
    // Unlike setPadding, a null margin becomes 0 rather than keeping the current value.
    val left = l ?: 0
    val top = t ?: 0
    val right = r ?: 0
    val bottom = b ?: 0

    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        // No-op when layoutParams is null or not MarginLayoutParams.
        setMargins(left, top, right, bottom)
        requestLayout()
    }
}

/** Set the view's left, top, right and/or bottom paddings; null will retain current values */
fun View.setPadding(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // For example, setPadding(top = 8) changes only the top padding and keeps the other three.
    setPadding(
        left ?: paddingLeft,
        top ?: paddingTop,
        right ?: paddingRight,
        bottom ?: paddingBottom
    )
}
