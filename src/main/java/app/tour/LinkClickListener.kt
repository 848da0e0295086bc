/*
 * Only a finger lift over a URLSpan is intercepted; every other touch goes to LinkMovementMethod
 * unchanged.
 */
package app.tour

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A link movement method that hands the URL of a tapped link to [onLinkClick] instead of opening it
 * (app/injection/TutorialFragment decides where each link goes).
 */
abstract class LinkClickListener : LinkMovementMethod() {

    abstract fun onLinkClick(url: String)

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Shifts the touch from view coordinates into the text layout's: minus padding, plus
            // scroll. A tap at x 50 with left padding 16 and no scroll lands at 34.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (link != null) {
                onLinkClick(link.url)
                // true consumes the event, so the base class does not open the link itself.
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
