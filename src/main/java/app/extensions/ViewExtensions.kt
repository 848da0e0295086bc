/*
 * View helpers for one-shot layout callbacks and visibility toggles.
 */
package app.extensions

import android.view.View
import android.view.ViewTreeObserver

fun View.doOnGlobalLayout(callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener before calling back means the callback runs only on the first
            // global layout pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)

            callback()
        }
    })
}

fun View.setVisibleIf(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setInvisibleIf(invisible: Boolean) {
    this.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}
