/*
 * Binds a list of strings to checkable rows and keeps the user's picks in a SparseArray keyed by
 * row position. A row reacts to clicks only when isSelectable allows it. Each click toggles that
 * row's entry, redraws the row and reports the new selection count to selectorListener, with false
 * as the second argument. getSelectedItems reads the picks back in ascending position order for
 * the owning sheet.
 */
package app.ui.sheet

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.muehlemann.evveria.app.R
import app.tour.ItemListAdapter
import app.ui.binding.SelectorItemBinding

class MultiSelectorAdapter(
    list: List<String?>?,
    private val states: ArrayList<Int?>?,
    private val selectorListener: (Int?, Boolean) -> Unit
) : ItemListAdapter<String?, MultiSelectorAdapter.ViewHolder?>(list) {
    /**
     * The key is the adapter position and the value is the item text at the time it was picked; a
     * row counts as checked when its key holds a non-null value.
     */
    private val selected = SparseArray<String?>()
    private lateinit var context: Context

    /**
     * A null or empty states list makes every row selectable. Otherwise a position past the end of
     * the list is selectable, and a position inside it is selectable only when its state is 0.
     * Example: with states [0, 1], row 0 is selectable, row 1 is greyed out and row 2 is
     * selectable.
     */
    private fun isSelectable(position: Int): Boolean {
        var selectable = true
        if (states != null && states.size > 0 && position < states.size) {
            val state = states[position]
            selectable = state != null && state == 0
        }
        return selectable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_bottomsheet_multi_selector, parent, false
        )
        // Stored for the colour lookup in bind, which therefore relies on a view holder having
        // been created first.
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(getItem(position), position)
    }

    fun getSelectedItems(): ArrayList<String> {
        val selectedItems = ArrayList<String>()

        // SparseArray iterates its keys in ascending order, so the returned list follows row
        // order, not click order.
        for (i in 0 until selected.size()) {
            val key = selected.keyAt(i)
            val item = selected[key]
            if (item != null) {
                selectedItems.add(item)
            }
        }
        return selectedItems
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val binding: SelectorItemBinding = SelectorItemBinding.bind(itemView)

        init {
            binding.itemSelectorText.setOnClickListener(this)
        }

        fun bind(text: String?, position: Int) {
            binding.itemSelectorText.text = text
            val selectable = isSelectable(position)
            binding.itemSelectorText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selectable) R.color.colorPrimary else R.color.colorWarmGrey
                )
            )

            // Rebinding reads the checked state from selected, so checks survive row recycling.
            binding.itemSelectorCheck.isChecked = selected[position] != null
        }

        override fun onClick(v: View) {
            if (isSelectable(adapterPosition)) {

                val item = selected[adapterPosition]
                // A row is added when it is absent, or replaced when the stored text differs from
                // the current item; otherwise it is removed.
                if (item == null || item != items[adapterPosition]) {
                    selected.append(adapterPosition, items[adapterPosition])
                } else {
                    selected.delete(adapterPosition)
                }

                notifyItemChanged(adapterPosition)

                // The second argument is false, so the sheet only updates its done button here and
                // never treats a click as acceptance.
                selectorListener.invoke(selected.size(), false)
            }
        }
    }
}
