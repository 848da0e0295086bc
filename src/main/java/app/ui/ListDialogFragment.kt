/*
 * Dialog that lists strings from its arguments as buttons and reports the tapped row through
 * onItemSelected before closing. newInstance packs the list, title and header flag into a Bundle
 * set as the fragment's arguments, and onViewCreated reads them back to build an ItemListAdapter.
 * onItemSelected is a plain property rather than an argument, so a fragment instance created by
 * the framework starts with it null.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogMainBinding

class ListDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(list: ArrayList<String>, title: String, supportBlue: Boolean): ListDialogFragment {
            val bundle = Bundle().apply {
                putStringArrayList("args", list)
                putString("title", title)
                putBoolean("support_blue", supportBlue)
            }
            return ListDialogFragment().apply { arguments = bundle }
        }
    }

    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    lateinit var binding: DialogMainBinding

    var onItemSelected: ((position: Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = DialogMainBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog is 85% of the screen width, so a 1080 px wide screen gives 918 px. It is
        // applied in onStart, when the dialog window exists, and the height follows the content.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments at all, the list is empty and supportBlue is true. If arguments exist
        // but lack the key, getBoolean returns false instead.
        val list = arguments?.getStringArrayList("args") ?: arrayListOf()
        val supportBlue = arguments?.getBoolean("support_blue") ?: true

        binding.dialogTitle.text = arguments?.getString("title", "")

        // supportBlue becomes hasHeader, so row 0 gets the highlighted layout. The callback runs
        // before dismiss().
        binding.dialogButtons.adapter = ItemListAdapter(list, supportBlue) { position ->
            onItemSelected?.invoke(position)
            dismiss()
        }
    }
}
