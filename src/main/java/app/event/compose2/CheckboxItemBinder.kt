/*
 * Binds the allow-edit switch to the checked field and sends the user's toggles to allowChange.
 * Rebinding sets the switch state without reporting that change back.
 */
package app.event.compose2

import android.annotation.SuppressLint
import android.widget.CompoundButton
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventAllowEditBinding

private val EventAllowEditBinding.allowEditSwitch get() = swAllowEdit

@SuppressLint("NonConstantResourceId")
abstract class CheckboxItemBinder : BaseBindingFragment<EventAllowEditBinding>() {
    lateinit var allowChange: (Boolean) -> Unit
    @JvmField
    var checked: Boolean = true

    private fun handleCheckedChange(button: CompoundButton, value: Boolean) {
        allowChange(value)
    }

    override fun bind(binding: EventAllowEditBinding) = binding.bindViews()

    private fun EventAllowEditBinding.bindViews() {
        // The listener is detached before isChecked is set, so the bind's own state change does
        // not call allowChange. allowChange is lateinit and must be assigned before the first user
        // toggle.
        allowEditSwitch.setOnCheckedChangeListener(null)
        allowEditSwitch.isChecked = checked
        allowEditSwitch.setOnCheckedChangeListener(::handleCheckedChange)
    }
}
