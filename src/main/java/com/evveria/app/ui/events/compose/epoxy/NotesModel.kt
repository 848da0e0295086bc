/*
 * Binds a multi-line notes field to the notes property and reports each edit through notesChanged.
 * A file-level WeakHashMap remembers the TextWatcher attached to each EditText. On a recycled
 * view, a rebind can then remove the old watcher before adding a new one, and the weak keys let an
 * entry go once its view is collected.
 */
package com.evveria.app.ui.events.compose.epoxy

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventNotesBinding
import java.util.WeakHashMap

private val EventNotesBinding.etEventNotes get() = notesEdit

private val notesWatchers = WeakHashMap<View, TextWatcher>()

@SuppressLint("NonConstantResourceId")
abstract class NotesModel() : BaseBindingFragment<EventNotesBinding>() {
    var notes: String? = null

    lateinit var notesChanged: (String) -> Unit
    private fun onFocusChange(binding: EventNotesBinding, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.notesIcon.layoutParams.height = binding.notesLayout.height
            binding.etEventNotes.minLines = 5
            // On focus, the field grows to at least five lines and the icon height is set to the
            // layout height. Clearing the listener makes this happen once until the next bind.
            binding.etEventNotes.onFocusChangeListener = null
        }
    }

    override fun bind(binding: EventNotesBinding) {
        // Removing the previous watcher first keeps watchers from piling up, and keeps setText
        // below from firing notesChanged.
        notesWatchers.remove(binding.etEventNotes)?.let { binding.etEventNotes.removeTextChangedListener(it) }
        // Text is written only when it differs, so typing does not reset the cursor; a null notes
        // value writes empty text.
        if (notes != binding.etEventNotes.text.toString()) {
            binding.etEventNotes.setText(notes)
        }

        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { notesChanged(s.toString()) }
        }
        binding.etEventNotes.addTextChangedListener(watcher)
        notesWatchers[binding.etEventNotes] = watcher

        binding.etEventNotes.setOnFocusChangeListener { v, hasFocus ->
            onFocusChange(
                binding,
                v,
                hasFocus
            )
        }
    }
}
