/*
 * Shows a list of events grouped under sticky month headers and lets the user tick any number of
 * them. Each row's check state lives in checkedPositions, keyed by adapter position with the event
 * id as value. Clicks in EventViewHolder toggle that state and then call selectAction, and
 * updateItems re-keys it by event id when the list changes. headerIdFor turns an event's start
 * date into a year-and-month id that the sticky header library uses to group rows.
 * onBindViewHolder records the first position seen for each id so only that row keeps its top
 * padding, and fills in the start day, weekday, a time or date range, location and name.
 */
package app.adapters

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import org.threeten.bp.ZonedDateTime
import app.tour.BindingViewHolder
import app.tour.ItemListAdapter
import app.ui.binding.EventListSelectBinding
import app.ui.binding.HeaderEventsItemBinding
import app.util.DateUtils
import com.muehlemann.evveria.app.R
import com.evveria.app.data.base.Event
import org.threeten.bp.temporal.ChronoUnit

class EventSelectAdapter(
    items: List<Event>,
    val selectAction: () -> Unit
) :
    ItemListAdapter<Event, BindingViewHolder<*>>(
        items,
    ), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Maps adapter position to the checked event's id; a position with no entry is unchecked.
     * Positions only hold for the current list, which is why updateItems rebuilds this map.
     */
    val checkedPositions = SparseArray<Int>()
    /**
     * Maps a header id to the first position bound for it since the last updateItems; later rows
     * with the same id lose their top padding.
     */
    private val headerPositions: HashMap<Long, Int> = HashMap()

    private fun putHeaderPosition(headerId: Long, position: Int) {
        headerPositions.put(headerId, position)
    }

    /**
     * Returns the ids of checked events in ascending position order, since SparseArray iterates
     * its keys in ascending order. A new list is built on each read.
     */
    val checkedValues: ArrayList<Int?>
        get() {
            val values = ArrayList<Int?>()
            for (i in 0 until checkedPositions.size()) {
                values.add(checkedPositions.get(checkedPositions.keyAt(i)))
            }
            return values
        }

    val hasCheckedItems: Boolean
        get() = checkedPositions.size() != 0

    /**
     * Concatenates the start date's year and month number as text and parses the result, e.g.
     * March 2024 gives "2024" + "3" = 20243 and November 2024 gives 202411. An empty list or a
     * start date that can't be parsed returns -1, so all such rows share one header id.
     */
    private fun headerIdFor(position: Int): Long {
        var id: Long = -1
        if (itemCount > 0) {
            val d = DateUtils.parseAnyDate(
                items[position]?.startDate
            ) ?: return -1
            val year = d.year
            val idString = "" + year + d.monthValue
            if (!TextUtils.isEmpty(idString)) {
                id = idString.toLong()
            }
        }
        return id
    }

    /**
     * True when no position is recorded yet for headerId, or when the recorded one is this very
     * position, so rebinding the first row of a month still counts as first.
     */
    private fun isFirstPositionForDate(headerId: Long, position: Int): Boolean {
        if (headerPositions.containsKey(headerId)) {
            val positionForHeaderId = headerPositions[headerId]
            return positionForHeaderId != null && positionForHeaderId == position
        }
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return EventViewHolder(
            EventListSelectBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_event_list_select, parent, false)
            )
        )
    }

    /**
     * Null views are skipped; the selected view turns black and the deselected one transparent.
     */
    fun setSelectionBackground(selectedView: View?, deselectedView: View?) {
        if (selectedView != null) {
            selectedView.setBackgroundColor(Color.BLACK)
        }
        deselectedView?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return (HeaderViewHolder(
            HeaderEventsItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_header_events, parent, false
                )
            )
        ))
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val binding = (holder as HeaderViewHolder).binding
        val d = DateUtils.parseAnyDate(
            items[position]?.startDate
        )
        val cal = ZonedDateTime.now()
        if (d != null) {
            binding.headerText.visibility = View.VISIBLE
            var pattern = "MMMM"
            // Only the month is compared with the current one, not the year: any March event shows
            // "March" while the current month is March, and other months show the year too, e.g.
            // "May, 2024".
            if (d.month != cal.month) {
                pattern = "MMMM, yyyy"
            }
            val header = DateUtils.formatDate(pattern, d)
            binding.headerText.text = header
        } else {
            // Without a parsable start date both the container and its text are hidden.
            binding.container.visibility = View.GONE
            binding.headerText.visibility = View.GONE
        }
    }

    override fun getHeaderId(position: Int): Long {
        return headerIdFor(position)
    }

    /**
     * Carries check state over to the new list by event id. checkedValues has to be read before
     * the clear, because it reads checkedPositions. Example: id 7 checked at position 2 that moves
     * to position 5 leaves {5: 7}, and ids absent from the new list are dropped. headerPositions
     * is cleared because the old first positions no longer apply.
     */
    override fun updateItems(items: List<Event>) {
        headerPositions.clear()
        val checkedIds = checkedValues
        checkedPositions.clear()
        items.forEachIndexed { i, event ->
            if (checkedIds.contains(event.id.toInt())) checkedPositions.append(i, event.id.toInt())
        }
        super.updateItems(items)
    }


    override fun onBindViewHolder(holderRoot: BindingViewHolder<*>, position: Int) {
        super.onBindViewHolder(holderRoot, position)
        val item = items[position]
        val holder = holderRoot as EventViewHolder
        val headerId = headerIdFor(position)
        // This value becomes the root's top padding: the row's left padding for the first row of a
        // month and 0 for the rest.
        var headerBottomPadding = holder.binding.layoutItemRoot.paddingLeft
        if (isFirstPositionForDate(headerId, position)) {
            putHeaderPosition(
                headerId, position
            )
        } else {
            headerBottomPadding = 0
        }
        val eventStart = item?.startDate
        val eventEnd = item?.endDate
        val dStart: ZonedDateTime? =
            DateUtils.parseAnyDate(eventStart)
        val dEnd = DateUtils.parseAnyDate(eventEnd)
        val dates = ArrayList<String>()
        // Both dates must parse for any date text to be set here; otherwise dates stays empty and
        // the range text is cleared below.
        if (dStart != null && dEnd != null) {
            try {
                holder.binding.textEventDay.text = DateUtils.formatDate("dd", dStart)
                holder.binding.textEventMonth.text = DateUtils.formatDate(
                    "EE", dStart
                )
            } catch (e: Exception) {
                Log.d("Exception ", "onBindViewHolder $e")
            }
            // Whole days between start and end; a positive count selects the multi-day formats
            // below.
            val diff = DateUtils.unitsBetween(dStart, dEnd, ChronoUnit.DAYS)
            if (!item.isAllDay) {
                var pattern: String = "HH:mm"
                // A timed event spanning days shows dates with times, e.g. "03. Mar (22:00) - 04.
                // Mar (02:00)", while one within a day shows "22:00 - 23:30".
                if (diff > 0) {
                    pattern = "dd. MMM (HH:mm)"
                }
                val timeFrom = DateUtils.formatDate(pattern, dStart)
                val timeTo = DateUtils.formatDate(pattern, dEnd)
                dates.add(String.format("%s - %s", timeFrom, timeTo))
            } else {
                val df = DateUtils.formatDate("dd. MMM", dStart)
                val dt = DateUtils.formatDate("dd. MMM", dEnd)
                // An all-day event within one day shows a single date such as "03. Mar", otherwise
                // a range such as "03. Mar - 05. Mar".
                if (diff <= 0) {
                    dates.add(df)
                } else {
                    dates.add(String.format("%s - %s", df, dt))
                }
            }
        }
        // Auto-size is turned off and the text size reset to the base dimension before the new
        // text is set, then uniform auto-size is turned back on, so a recycled view starts from
        // the full size rather than the size it shrank to for its previous text.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            holder.binding.textEventTimeRange, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )
        val paddingLarge =
            holder.binding.root.context.resources.getDimension(R.dimen.text_size_item)
        holder.binding.textEventTimeRange.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, paddingLarge
        )
        // dates holds at most one string, so the join yields that string or empty text.
        holder.binding.textEventTimeRange.text = TextUtils.join(", ", dates)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            holder.binding.textEventTimeRange, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        if (!TextUtils.isEmpty(item?.location)) {
            holder.binding.textEventLocation.visibility = View.VISIBLE
            holder.binding.textEventLocation.text = item?.location
        } else {
            holder.binding.textEventLocation.visibility = View.GONE
        }
        holder.binding.textEventName.text = item?.name
        holder.binding.layoutItemRoot.setPadding(
            holder.binding.layoutItemRoot.paddingLeft,
            headerBottomPadding,
            holder.binding.layoutItemRoot.paddingRight,
            holder.binding.layoutItemRoot.paddingBottom
        )
        // The check box follows checkedPositions rather than the view's own state, so recycled
        // rows show the state of their current position.
        holder.binding.checkEventChoose.isChecked = checkedPositions[position] != null
    }

    //<editor-fold name="Review">
    inner class EventViewHolder(binding: EventListSelectBinding) : BindingViewHolder<EventListSelectBinding>(
        binding
    ), View.OnClickListener {
        /**
         * Removing the entry for this row's position unchecks it; adding one stores the event id
         * taken from getItem. selectAction runs after every toggle, so callers can read
         * checkedValues or hasCheckedItems at that point.
         */
        override fun onClick(v: View) {
            if (checkedPositions[adapterPosition] != null) {
                checkedPositions.remove(adapterPosition)
                binding.checkEventChoose.isChecked = false
            } else {
                binding.checkEventChoose.isChecked = true
                checkedPositions.append(
                    adapterPosition,
                    (getItem(adapterPosition) as Event).id.toInt()
                )
            }
            selectAction.invoke()
        }

        init {
            // The listener removes itself on its first layout pass and does nothing else.
            binding.frameRange.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.frameRange.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            // The check box and the row's main views all route to onClick, so tapping any of them
            // toggles the row.
            binding.checkEventChoose.setOnClickListener(this)
            binding.layoutEventRoot.setOnClickListener(this)
            binding.textEventName.setOnClickListener(this)
            binding.textEventMonth.setOnClickListener(this)
            binding.textEventLocation.setOnClickListener(this)
        }
    }

    inner class HeaderViewHolder(binding: HeaderEventsItemBinding) : BindingViewHolder<HeaderEventsItemBinding>(
        binding
    )
    //</editor-fold>

}
