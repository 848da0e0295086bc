/*
 * Fills one comment row. The header line combines author and creation time through a string
 * resource rendered as HTML, and the body shows the raw text.
 */
package app.event.epoxy

import android.annotation.SuppressLint
import android.text.Html
import app.ui.base.BaseBindingFragment
import app.ui.binding.LayoutItemCommentBinding
import app.util.DateUtils
import com.evveria.app.data.base.Comment
import com.muehlemann.evveria.app.R

/** One of the last comments in the event details (EventCommentItemModel). */
@SuppressLint("NonConstantResourceId")
abstract class CommentItem : BaseBindingFragment<LayoutItemCommentBinding>() {

    @JvmField
    var actionClick: (() -> Unit)? = null

    @JvmField
    var comment: Comment? = null

    @JvmField
    var highlighted: Boolean = false

    override fun bind(binding: LayoutItemCommentBinding) {
        // A null comment returns before any view is set, so a reused row keeps what it showed
        // before.
        val item = comment ?: return
        val created = DateUtils.parseAnyDate(item.createdAt)
        // A creation time that cannot be parsed leaves the time blank instead of failing.
        val time = if (created == null) "" else DateUtils.formatDate("dd.MM.yyyy HH:mm", created)
        binding.tvCommentInfo.text = Html.fromHtml(
            binding.root.context.getString(R.string.comment_default, item.author?.displayName, time)
        )
        binding.tvCommentMessage.text = item.text
        binding.root.isSelected = highlighted
        binding.root.setOnClickListener { actionClick?.invoke() }
    }
}
