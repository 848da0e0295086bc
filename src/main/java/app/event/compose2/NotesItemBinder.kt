/*
 * Binds the notes text field to the notes value and reports every edit through notesChanged. It
 * keeps exactly one text watcher on the field across rebinds by storing the watcher in the field's
 * tag.
 */
package app.event.compose2

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import app.ui.base.BaseBindingFragment
import app.extensions.doOnGlobalLayout
import app.ui.binding.EventNotesBinding

private val EventNotesBinding.etEventNotes get() = notesEdit
private val EventNotesBinding.tlEventNotes get() = notesLayout

@SuppressLint("NonConstantResourceId")
abstract class NotesItemBinder : BaseBindingFragment<EventNotesBinding>() {
    var notes: String? = null
    lateinit var notesChanged: (String) -> Unit

    override fun bind(binding: EventNotesBinding) = binding.bindViews()

    private fun EventNotesBinding.bindViews() {
        // After layout, the icon's height is matched to the text layout's height and the field is
        // set to at least five lines.
        tlEventNotes.doOnGlobalLayout {
            notesIcon.layoutParams.height = tlEventNotes.height
            etEventNotes.minLines = 5
        }
        (etEventNotes.tag as? TextWatcher)?.let { etEventNotes.removeTextChangedListener(it) }
        // The text is replaced only when it differs, and before the new watcher is attached, so
        // this write never calls notesChanged.
        if (notes != etEventNotes.text.toString()) {
            etEventNotes.setText(notes)
        }
        val notesWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                notesChanged(charSequence.toString())
            }
        }
        etEventNotes.addTextChangedListener(notesWatcher)
        etEventNotes.tag = notesWatcher
    }
}
