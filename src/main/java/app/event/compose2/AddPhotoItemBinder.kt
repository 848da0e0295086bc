/*
 * Binds the add-photo row so that tapping its value view runs addPhotoListener. The click is wired
 * on every bind.
 */
package app.event.compose2

import android.view.View
import app.ui.base.BaseBindingFragment
import app.ui.binding.ComposePhotoBinding
import com.evveria.app.ui.events.compose.epoxy.setValue
import com.evveria.app.ui.events.compose.epoxy.setValueSub
import com.evveria.app.ui.events.compose.epoxy.setValueClick
import com.evveria.app.ui.events.compose.epoxy.setValueSubClick

abstract class AddPhotoItemBinder : BaseBindingFragment<ComposePhotoBinding>() {
    lateinit var listenerAddPhoto: () -> Unit
    /**
     * Defaults to a no-op, so a tap before a listener is assigned does nothing.
     */
    @JvmField
    var addPhotoListener: () -> Unit = {}

    private fun handleClick(view: View) {
        addPhotoListener()
    }

    override fun bind(binding: ComposePhotoBinding) = binding.bindViews()

    private fun ComposePhotoBinding.bindViews() {
        valueView.setOnClickListener(::handleClick)
    }
}
