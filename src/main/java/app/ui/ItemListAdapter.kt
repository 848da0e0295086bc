/*
 * Shows a list of strings as buttons in a RecyclerView. When hasHeader is true, row 0 gets a
 * separate highlighted layout and every other row gets the plain layout. getItemViewType picks the
 * type, onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder writes
 * the row's string into that holder's button. Both holders send button clicks to the same optional
 * callback, passing the row's adapter position.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tour.SectionedAdapter
import app.ui.binding.DialogMainFocusItemBinding
import app.ui.binding.ItemDialogMainBinding

class ItemListAdapter(
    items: MutableList<String>,
    private val hasHeader: Boolean,
    private val onItemClick: ((position: Int) -> Unit)?
) : SectionedAdapter<String, RecyclerView.ViewHolder>(items) {


    /**
     * With hasHeader false, every row uses the superclass type. With it true, only position 0
     * returns 274, so positions 0, 1 and 2 give 274, the superclass type and the superclass type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!hasHeader || position != 0) {
            super.getItemViewType(position)
        } else
            // view type of the highlighted first item
            274
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The holder classes are unrelated, so at most one of these checks passes, and a holder of
        // any other class is not given text here.
        if (holder is ActionViewHolder) {
            holder.bind(items[position])
        }
        if (holder is PlainViewHolder) {
            holder.bind(items[position])
        }
    }

    /**
     * This value must stay equal to the one in getItemViewType. Any other type, including whatever
     * the superclass returns, gets the plain layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 274) {
            val item = DialogMainFocusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ActionViewHolder(item, onItemClick)
        } else {
            val item = ItemDialogMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PlainViewHolder(item, onItemClick)
        }
    }

    class ActionViewHolder(
        private val binding: DialogMainFocusItemBinding,
        onItemClick: ((position: Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener { notifyClick(onItemClick, this, it) }
        }

        /**
         * The position is read when the click happens, so it reflects inserts or removals made
         * after binding. A null listener makes the click do nothing.
         */
        private fun notifyClick(listener: ((position: Int) -> Unit)?, holder: ActionViewHolder, view: View) {
            listener?.invoke(holder.adapterPosition)
        }

        fun bind(item: String) {
            binding.button.text = item
        }
    }

    class PlainViewHolder(
        private val binding: ItemDialogMainBinding,
        onItemClick: ((position: Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.dialogButton.setOnClickListener { notifyClick(onItemClick, this, it) }
        }

        private fun notifyClick(listener: ((position: Int) -> Unit)?, holder: PlainViewHolder, view: View) {
            listener?.invoke(holder.adapterPosition)
        }

        fun bind(item: String) {
            binding.dialogButton.text = item
        }
    }
}
