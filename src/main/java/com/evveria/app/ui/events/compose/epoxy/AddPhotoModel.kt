/*
 * Exposes an add-photo row whose value view forwards each tap to listenerAddPhoto. That lambda is
 * lateinit and is only read at click time, so it must be assigned before the first tap.
 */
package com.evveria.app.ui.events.compose.epoxy

import android.annotation.SuppressLint
import android.view.View
import app.ui.base.BaseBindingFragment
import app.ui.binding.ComposePhotoBinding

@SuppressLint("NonConstantResourceId")
abstract class AddPhotoModel() : BaseBindingFragment<ComposePhotoBinding>() {
    lateinit var listenerAddPhoto: () -> Unit

    private fun onClick(model: AddPhotoModel, view: View) {
        model.listenerAddPhoto()
    }

    override fun bind(binding: ComposePhotoBinding) {
        binding.valueView.setOnClickListener{onClick(this@AddPhotoModel, it)}
    }
}
