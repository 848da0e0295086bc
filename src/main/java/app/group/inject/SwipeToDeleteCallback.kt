/*
 * Drives swipe-to-delete on a RecyclerView. ItemTouchHelper asks this callback which directions
 * each row allows, reports a finished swipe, and calls onChildDraw on every frame of the gesture.
 * Event rows whose holder is not deletable get no movement at all, while other rows can be swiped
 * left or right but never dragged. A finished swipe hands the row's adapter position to the swiped
 * lambda, which is responsible for removing the item. Drawing paints a coloured strip behind the
 * row and a delete icon that fades in with the swipe distance.
 */
package app.group.inject

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.muehlemann.evveria.app.R
import androidx.core.content.ContextCompat

import kotlin.math.abs

class SwipeToDeleteCallback(private val context: Context,
                            private val swipeAvailable: (Int) -> Boolean,
                            private val swiped: (Int) -> Unit) :
              ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
    /**
     * Loaded once per callback and may be null, so every use below falls back to size 0 or skips
     * drawing.
     */
    private var deleteIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_delete)
    private var background = ColorDrawable(ContextCompat.getColor(context, R.color.colorCoral))

    override fun getSwipeDirs(recyclerView: RecyclerView,
                   viewHolder: RecyclerView.ViewHolder): Int {
        // Returning 0 here and in getMovementFlags disables swiping for non-deletable event rows.
        // Every other holder uses the LEFT or RIGHT directions given to the constructor.
        return if (viewHolder is EventsPageListAdapter.EventViewHolder && !viewHolder.isDeletable) {
            0
        } else super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (viewHolder is EventsPageListAdapter.EventViewHolder && !viewHolder.isDeletable) {
            0
        } else super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is read when the swipe completes, so it reflects the row's current place in
        // the adapter.
        swiped(viewHolder.adapterPosition)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // The superclass call translates the row by dX first; the background and icon are then
        // drawn on the same canvas.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView
        val backgroundCornerOffset = 20

        // The margin centres the icon vertically and is reused horizontally. For example, a row
        // height of 100 and an icon height of 48 give a margin of 26, so the icon spans top+26 to
        // top+74.
        val iconMargin = (itemView.height - (deleteIcon?.intrinsicHeight ?: 0)) / 2
        val iconTop = itemView.top + (itemView.height - (deleteIcon?.intrinsicHeight ?: 0)) / 2
        val iconBottom = iconTop + (deleteIcon?.intrinsicHeight ?: 0)
        Log.d("dX", "onChildDraw " + dX)
        Log.d("width", "onChildDraw " + itemView.width)

        if (dX > 0) { // Swiping to the right
            val iconLeft = itemView.left + iconMargin
            val iconRight = itemView.left + iconMargin + (deleteIcon?.intrinsicWidth ?: 0)
            deleteIcon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)

            // The strip runs from the row's left edge to 20 px past the swipe distance and is
            // inset 20 px top and bottom. With dX 150 it spans left to left+170.
            background.setBounds(itemView.left, itemView.top + backgroundCornerOffset,
                    itemView.left + dX.toInt() + backgroundCornerOffset,
                    itemView.bottom - backgroundCornerOffset)
        } else if (dX < 0) { // Swiping to the left
            val iconLeft = itemView.right - iconMargin - (deleteIcon?.intrinsicWidth ?: 0)
            val iconRight = itemView.right - iconMargin
            deleteIcon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)

            background.setBounds(itemView.right + dX.toInt() - backgroundCornerOffset,
                    itemView.top + backgroundCornerOffset, itemView.right, itemView.bottom - backgroundCornerOffset)
        } else { // view is unSwiped
            // Zero bounds make the background draw below paint nothing while the row is at rest.
            background.setBounds(0, 0, 0, 0)
        }

        background.draw(c)

        // Alpha grows linearly with the swipe distance and reaches 255 at half the row width. For
        // example, width 400 and dX -150 give 255*150/200, which becomes 191.
        deleteIcon?.alpha = (255 * abs(dX) / (itemView.width.toFloat() / 2)).toInt()

        deleteIcon?.draw(c)
    }
}
