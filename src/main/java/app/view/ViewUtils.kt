/*
 * Extensions that stop an animator and detach its listeners, and that set a view's height or
 * width; reassigning layoutParams makes the view request a new layout.
 */
package app.view

import android.animation.Animator
import android.view.View

/**
 * This function cancels the animation and remove all listeners.
 */
fun Animator.cancelAndRelease() {
    this.end()
    this.removeAllListeners()
    this.cancel()
}

fun View.setHeight(height:Int) {
    var layoutParams =  this.layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun View.setWidth(width:Int)  {
    var layoutParams =  this.layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}
