/*
 * Backs the selector sheets' list: each string becomes a row, and an optional states list, matched
 * to rows by position, controls whether a row is enabled and how it looks. Taps reach the owning
 * sheet through selectorListener as (position, false), and only for enabled rows.
 */
package app.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.muehlemann.evveria.app.R
import app.tour.ItemListAdapter
import app.ui.binding.BottomSheetSelectorItemBinding

class SelectorAdapter(items: MutableList<String>?,
                      private var selectorListener:(Int?,Boolean)->Unit,
                      private var states: ArrayList<Int>? = null,
) :  ItemListAdapter<String, SelectorAdapter.SelectorViewHolder>(items) {

    private var context: Context? = null

    /**
     * Rows past the end of states count as state 0, and so does every row when states is null or
     * empty. With states [1,2] and three items, row 2 gets 0.
     */
    private fun getState(position: Int):Int{
        if(states != null && states!!.size>0 && position < states!!.size){
            return states!![position]
        }
        return 0
    }

    // Items with state 0 or 2 can be selected; without states every item can
    private fun isEnabled(position: Int):Boolean{
        if(states != null && states!!.size>0 && position < states!!.size){
            return states!![position] == 0 || states!![position] == 2
        }
        return true
    }

    /**
     * The state doubles as the view type, so rows in different states are recycled separately.
     */
    override fun getItemViewType(position: Int):Int {
        if(states != null && states!!.size>0 && position < states!!.size){
            return states!![position]
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: SelectorViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindItem(getItem(position), position)
    }

    /**
     * Both paths inflate the same row layout; the parent's context is kept in the context field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorViewHolder {

        if(viewType == 2){
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_bottomsheet_selector, parent, false)
            context = parent.context
            return SelectorViewHolder(view)
        }
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_bottomsheet_selector, parent, false)
        context = parent.context
        return SelectorViewHolder(view)
    }

    inner class SelectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),View.OnClickListener {

        private val binding: BottomSheetSelectorItemBinding = BottomSheetSelectorItemBinding.bind(itemView)

        fun bindItem(item: String?, position: Int) {
            // The text view, not the whole row, receives clicks, and its enabled flag follows the
            // row's state.
            binding.selectorText.setOnClickListener(this)
            binding.selectorText.text = item
            binding.selectorText.isEnabled = isEnabled(position)
            // State 2 is highlighted
            if(getState(position) == 2){
                binding.selectorText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorCoral))
            }
        }

        /**
         * adapterPosition is read at tap time, so the reported index matches the row's current
         * place in the list.
         */
        override fun onClick(v: View) {
            if(isEnabled(adapterPosition)) {
                selectorListener(adapterPosition, false)
            }
        }
    }
}
