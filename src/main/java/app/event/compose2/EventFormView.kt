/*
 * A fragment base that fills a title field, location row and emoji chip from its fields, then
 * passes edits and clicks to lambda listeners. The listeners are lateinit, so they must be
 * assigned before the user edits the title or taps the chip or location; otherwise they throw. The
 * title watcher is kept in the field's tag. Each bind removes the previous watcher before setting
 * text, so the programmatic setText does not call listenerTitleChanged and watchers do not pile up
 * across rebinds.
 */
package app.event.compose2

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.extensions.orDefault
import app.ui.binding.EventComposeTitleBinding
import app.ui.base.BaseBindingFragment
import com.muehlemann.evveria.app.R
import com.evveria.app.ui.custom.ChipEmoji
import com.evveria.app.ui.events.compose.epoxy.setValue
import com.evveria.app.ui.events.compose.epoxy.setValueSub
import com.evveria.app.ui.events.compose.epoxy.setValueClick
import com.evveria.app.ui.events.compose.epoxy.setValueSubClick

/**
 * Alias so the title field is read as etEventTitle.
 */
private val EventComposeTitleBinding.etEventTitle get() = titleText

@SuppressLint("NonConstantResourceId")
abstract class EventFormView : BaseBindingFragment<EventComposeTitleBinding>() {

    var title: String? = null
    var location: String? = null // can be null
    var chipText: String? = null

    lateinit var listenerTitleChanged: (newTitle: String) -> Unit
    lateinit var listenerLocation: () -> Unit
    lateinit var listenerCloseClear: () -> Unit
    lateinit var listenerChipClick: () -> Unit

    private fun onLocationClick(view: View) {
        listenerLocation()
    }

    override fun bind(binding: EventComposeTitleBinding) = binding.bindViews()

    private fun EventComposeTitleBinding.bindViews() {
        emoji.setChipListener(object : ChipEmoji.ChipListener {
            override fun onClose() {
                // The chip is reset to its empty state before the listener is told.
                emoji.showEmptyState()
                listenerCloseClear()
            }

            override fun onClick() {
                listenerChipClick()
            }
        })

        (etEventTitle.tag as? TextWatcher)?.let { etEventTitle.removeTextChangedListener(it) }
        // Leaves the field alone when it already holds the title, so typed text is not rewritten
        // on rebind.
        if (title != etEventTitle.text.toString()) {
            etEventTitle.setText(title)
        }
        // "location" alone is the binding's view here; the text comes from this model
        location.setValue(this@EventFormView.location.orDefault(root.context.getString(R.string.none)))
        emoji.setText(chipText)

        val titleWatcher = object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listenerTitleChanged(s.toString())
            }
        }
        etEventTitle.addTextChangedListener(titleWatcher)
        // Kept in the tag so the next bind can find and remove it.
        etEventTitle.tag = titleWatcher

        // The row, its value and its sub-value all lead to listenerLocation.
        location.setOnClickListener(::onLocationClick)
        location.setValueSubClick {
            listenerLocation()
        }
        location.setValueClick {
            listenerLocation()
        }


    }
}
