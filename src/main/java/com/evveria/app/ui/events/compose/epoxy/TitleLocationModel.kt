/*
 * Binds the title field, the location row and an emoji chip. Title edits go out through
 * listenerTitleChanged and location taps through listenerLocation. Chip taps go through
 * listenerChipClick and chip closing through listenerCloseClear. The TextWatcher added on each
 * bind is kept in the EditText's tag, so the next bind of a recycled view can find and remove it.
 */
package com.evveria.app.ui.events.compose.epoxy

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.extensions.orDefault
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventComposeTitleBinding
import com.muehlemann.evveria.app.R
import com.evveria.app.ui.custom.ChipEmoji

private val EventComposeTitleBinding.etEventTitle get() = titleText

@SuppressLint("NonConstantResourceId")
abstract class TitleLocationModel() : BaseBindingFragment<EventComposeTitleBinding>() {
    @set:JvmName("updateSubtitle")
    var chipText: String? = null

    lateinit var listenerLocation: () -> Unit
    lateinit var listenerChipClick: () -> Unit
    lateinit var listenerCloseClear: () -> Unit
    lateinit var listenerTitleChanged: (String) -> Unit

    @set:JvmName("updateTitle")
    var title: String? = null
    @set:JvmName("updateHint")
    var location: String? = null

    private fun onLocationClick(model: TitleLocationModel, view: View) {
        model.listenerLocation()
    }

    override fun bind(binding: EventComposeTitleBinding) {
        binding.emoji.setChipListener(object : ChipEmoji.ChipListener {

            override fun onClose() {
                // The chip is reset to its empty state here, before the owner is notified.
                binding.emoji.showEmptyState()
                listenerCloseClear()
            }

            override fun onClick() {
                listenerChipClick()
            }
        })

        (binding.etEventTitle.tag as? TextWatcher)?.let { binding.etEventTitle.removeTextChangedListener(it) }
        // The old watcher is already removed and only differing text is written, so a rebind
        // neither moves the cursor nor echoes the title back through listenerTitleChanged.
        if (title != binding.etEventTitle.text.toString()) {
            binding.etEventTitle.setText(title)
        }
        binding.location.setValue(location.orDefault(binding.root.context.getString(R.string.none)))

        binding.emoji.setText(chipText)
        val titleWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { listenerTitleChanged(s.toString()) }
        }
        binding.etEventTitle.addTextChangedListener(titleWatcher)
        // The tag is reserved for this watcher, because the removal step only recognizes a
        // TextWatcher stored there.
        binding.etEventTitle.tag = titleWatcher

        binding.location.setOnClickListener {onLocationClick(this@TitleLocationModel, it)}
    }
}
