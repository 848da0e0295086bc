/*
 * Shows the localized comments label followed by the count in brackets, and forwards taps to
 * actionClick.
 */
package app.event.epoxy

import android.annotation.SuppressLint
import app.ui.base.BaseBindingFragment
import app.ui.binding.LayoutCommentsHeaderBinding
import com.muehlemann.evveria.app.R

/** Header of the last comments with their count; a tap opens all comments (EventCommentsHeaderModel). */
@SuppressLint("NonConstantResourceId")
abstract class CommentsCountItem : BaseBindingFragment<LayoutCommentsHeaderBinding>() {

    @JvmField
    var commentsCount: Int = 0

    @JvmField
    var actionClick: (() -> Unit)? = null

    override fun bind(binding: LayoutCommentsHeaderBinding) {
        // With commentsCount 3 the text is the label, a space and "(3)"; the default of 0 shows
        // "(0)".
        binding.commentsText.text = "${binding.root.context.getString(R.string.comments)} ($commentsCount)"
        binding.root.setOnClickListener { actionClick?.invoke() }
    }
}
