/*
 * Dialog showing a title, a description and one action button, with all three texts read from the
 * arguments Bundle that newInstance builds. The action button calls onPrimaryClick and leaves the
 * dialog open, while the close button only dismisses it. Like ListDialogFragment, it clears the
 * window background in onCreateView and sets its width to 85% of the screen in onStart.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogLayoutEventSavedBinding

class MessageDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(title: String, desc: String, textButton: String): MessageDialogFragment {
            val bundle = Bundle().apply {
                putString("title", title)
                putString("desc", desc)
                putString("text", textButton)
            }
            return MessageDialogFragment().apply { arguments = bundle }
        }
    }

    lateinit var binding: DialogLayoutEventSavedBinding

    /**
     * Not stored in arguments, so it stays null on an instance created by the framework until
     * assigned. While it is null, the action button does nothing.
     */
    var onPrimaryClick: (() -> Unit)? = null

    /**
     * Does not dismiss; the dialog stays open unless the callback closes it.
     */
    private fun handlePrimaryClick(view: View) = onPrimaryClick?.invoke()

    private fun handleDismissClick(view: View) = dismiss()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = DialogLayoutEventSavedBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key shows an empty string. With no arguments at all, null is assigned.
        binding.tvDialogTitle.text = arguments?.getString("title", "")
        binding.tvCreditDesc.text = arguments?.getString("desc", "")
        binding.buttonShareEvents.text = arguments?.getString("text", "")

        binding.buttonShareEvents.setOnClickListener { handlePrimaryClick(it) }
        binding.buttonClose.setOnClickListener { handleDismissClick(it) }
    }
}
