/*
 * Binds the delete row. Only the text view reacts to a tap, not the whole row, and the tap is
 * ignored while actionDelete is null.
 */
package app.event.epoxy

import android.annotation.SuppressLint
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventDeleteBinding

/** "Delete event" row (EventDeleteModel). */
@SuppressLint("NonConstantResourceId")
abstract class DeleteItem : BaseBindingFragment<EventDeleteBinding>() {

    @JvmField
    var actionDelete: (() -> Unit)? = null

    override fun bind(binding: EventDeleteBinding) {
        binding.text.setOnClickListener { actionDelete?.invoke() }
    }
}
