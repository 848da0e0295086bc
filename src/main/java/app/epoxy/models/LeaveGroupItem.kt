/*
 * Reuses the delete-row layout as a leave-group row. bind overwrites its label with the
 * leave-group string and sends row taps to onClick.
 */
package app.epoxy.models

import android.annotation.SuppressLint
import android.view.View
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventDeleteBinding
import com.muehlemann.evveria.app.R

@SuppressLint("NonConstantResourceId")
abstract class LeaveGroupItem : BaseBindingFragment<EventDeleteBinding>() {

    /**
     * The default is a no-op, so taps do nothing until a handler is set.
     */
    @JvmField var onClick: () -> Unit = {}

    override fun bind(binding: EventDeleteBinding) {
        binding.text.text = binding.root.context.getString(R.string.menu_leave_group)
        binding.root.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(v: View) {
        onClick()
    }
}
