/*
 * A row that sends any tap on its root view to onShowAllClick.
 */
package app.epoxy.models

import android.annotation.SuppressLint
import android.view.View
import app.ui.base.BaseBindingFragment
import app.ui.binding.LayoutGroupMembersShowAllBinding

@SuppressLint("NonConstantResourceId")
abstract class ClickableItem : BaseBindingFragment<LayoutGroupMembersShowAllBinding>() {

    /**
     * This is read only when the row is tapped, so it must be assigned by then or the lateinit
     * throws.
     */
    lateinit var onShowAllClick: () -> Unit

    override fun bind(binding: LayoutGroupMembersShowAllBinding) {
        binding.root.setOnClickListener { dispatchClick(it) }
    }

    private fun dispatchClick(view: View) {
        onShowAllClick()
    }
}
