package app.event.compose2

import android.view.View
import app.base.BaseBindingFragment
import app.ui.binding.ComposePhotoBinding

abstract class AddPhotoItemBinder : BaseBindingFragment<ComposePhotoBinding>() {
    /**
     * Must be assigned before valueView is clicked.
     */
    lateinit var listenerAddPhoto: () -> Unit

    private fun handleClick(view: View) {
        listenerAddPhoto()
    }

    override fun ComposePhotoBinding.bind() {
        valueView.setOnClickListener(::handleClick)
    }
}
