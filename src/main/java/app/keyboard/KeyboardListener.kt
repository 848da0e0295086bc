/*
 * Hooks a global layout listener onto a window's decor view: register starts it and unregister
 * stops it, and open keeps the last state between layout passes.
 */
package app.keyboard

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window

/**
 * Tells whether the soft keyboard of a dialog's window is open: it is taken as open while the
 * visible part of the window is less than 85 % of its height. onChange hears each change once.
 */
class KeyboardListener(private val window: Window, private val onChange: (isOpen: Boolean) -> Unit) {

    private var open = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = window.decorView
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val height = root.rootView.height
        // With a height of 2000 px, a visible height of 1600 is below 1700 and counts as open,
        // while 1800 counts as closed. A zero height before layout counts as closed.
        val isOpen = height > 0 && visible.height() < height * 0.85
        if (isOpen != open) {
            open = isOpen
            onChange(isOpen)
        }
    }

    fun register(): KeyboardListener = apply {
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun unregister() {
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
