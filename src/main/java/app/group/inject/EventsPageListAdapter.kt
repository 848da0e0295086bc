/*
 * Feeds a paged list of events into a RecyclerView and groups them under sticky month headers.
 * computeStableId turns each event's start date into a month-and-year number that serves as the
 * header id. The header binder prints that month. onBindViewHolder also uses the id with
 * lastPositions, so that only the first position bound for each id gets extra top padding.
 * hideItem and hideSeries add keys to two lists that computeStableId, onBindViewHolder and
 * hasOnlyHiddenItems all check, and each call redraws the whole list. EventViewHolder draws one
 * event, fading past ones and marking today and weekends.
 */
package app.group.inject

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MemberThumbnailAdapter
import app.extensions.getItemTextSize
import app.tour.BindingViewHolder
import app.ui.binding.EventPageItemBinding
import app.ui.binding.HeaderEventsItemBinding
import app.util.DateUtils
import com.muehlemann.evveria.app.R
import com.evveria.app.data.base.Event
import com.evveria.app.data.base.State
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.ChronoUnit
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

/**
 * user is passed to Event.isUserAllowedDelete on each bind, and click is handed to every
 * EventViewHolder, which calls it with the tapped row's adapter position.
 */
class EventsPageListAdapter(
    private val user: String,
    private val retry: () -> Unit,
    click: (Int) -> Unit
) : PagedListAdapter<Event, RecyclerView.ViewHolder>(DIFF_CALLBACK), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private var currentPosition = 0
    private val onItemClick: ((Int) -> Unit) = click
    /**
     * Ids of single events hidden through hideItem, matched against Event.id.
     */
    private val hiddenIds = ArrayList<String>()
    /**
     * Series keys hidden through hideSeries; an event is hidden when its non-empty eventSerie is
     * listed here, so events without a series are never matched.
     */
    private val hiddenSeries = ArrayList<String>()
    /**
     * Maps a header id to the adapter position that was bound first for it; rememberPosition only
     * runs when the id is free, so each key is written once.
     */
    private val lastPositions = HashMap<Long, Int>()
    /**
     * Height of the last bound header view, read through headerHeight().
     */
    private var headerHeight = 0

    /**
     * Returns RecyclerView.NO_ID for an empty adapter, a placeholder item, a hidden event or an
     * unparsable start date. Otherwise it joins the month number and the year as decimal text and
     * parses the result: month 3 of a four-digit year yyyy gives "3yyyy", a five-digit Long, while
     * months 10 to 12 give six digits. Rows in the same month and year therefore share one id.
     */
    private fun computeStableId(position: Int): Long { return when {
        itemCount <= 0 -> { RecyclerView.NO_ID }
        else -> {
            val item = getItem(position)
            when {
                item == null -> { RecyclerView.NO_ID }
                hiddenIds.contains(item.id) -> { RecyclerView.NO_ID }
                !item.eventSerie.isNullOrEmpty() &&
                    hiddenSeries.contains(item.eventSerie) -> { RecyclerView.NO_ID }
                else -> {
                    val temporalAccessor = DateUtils.parseAnyDate(item.startDate)
                    val dateKey = when (temporalAccessor) {
                        // This return leaves computeStableId directly, so an undated event reports
                        // NO_ID.
                        null -> { return RecyclerView.NO_ID }
                        else -> { ((temporalAccessor.month)).value.toString() +
                                (temporalAccessor.year).toString()
                        }
                    }

                    when {
                        TextUtils.isEmpty(dateKey) -> RecyclerView.NO_ID
                        else -> (dateKey.toLong())
                    }
                }
            }

        }
    }
    }

    /**
     * True when the id has no recorded position yet or the recorded one is this position, so
     * rebinding the same row keeps its padding.
     */
    private fun isPositionFree(stableId: Long, position: Int): Boolean =
        !lastPositions.containsKey(stableId) || lastPositions[stableId] == position

    private fun rememberPosition(stableId: Long, position: Int) {
        lastPositions[stableId] = position
    }

    fun onStickyHeaderChanged(header: View?, stickyHeader: View?) {}

    /**
     * Header views come from item_header_events and are wrapped in HeaderViewHolder, which
     * onBindHeaderViewHolder casts back to.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val headerBinding = HeaderEventsItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_header_events, parent, false)
        )
        return HeaderViewHolder(headerBinding)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when {
            itemCount <= 0 -> { return }
            else -> {
                holder as HeaderViewHolder
                // View.height is 0 until the header has been laid out, so headerHeight() can
                // report 0 after the first bind.
                headerHeight = holder.itemView.height
                val item = getItem(position)
                when (item) {
                    null -> { return }
                    else   -> {
                        val subItem = DateUtils.parseAnyDate(item.startDate)
                        val today = ZonedDateTime.now()
                        when (subItem) {
                            null -> {
                                // With no parsable date, the container and the text are both
                                // hidden.
                                holder.binding.container.visibility = View.GONE
                                holder.binding.headerText.visibility = View.GONE
                            }
                            else -> {
                                holder.binding.headerText.visibility = View.VISIBLE
                                // The year is dropped for the current year, giving only the month
                                // name, while other years use "MMMM, yyyy".
                                val formatHeader: String =
                                    if (subItem.year == today.year)
                                    "MMMM" else "MMMM, yyyy"

                                val text = DateUtils.formatDate(formatHeader, subItem)
                                holder.binding.headerText.text = text
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Headers are grouped by the same month-and-year key, so hidden or undated rows report
     * RecyclerView.NO_ID.
     */
    override fun getHeaderId(position: Int) = computeStableId(position)
    /**
     * Placeholder positions are ignored. notifyDataSetChanged rebinds every row, because hiding
     * one event changes header ids and which row owns a header's padding.
     */
    fun hideItem(position: Int) {
        when (val event = getEventAt(position)) {
            null -> { }
            else -> { hiddenIds.add(event.id) }
        }

        notifyDataSetChanged()
    }

    /**
     * Hides every event that shares the tapped event's series key, then redraws all rows the same
     * way hideItem does.
     */
    fun hideSeries(position: Int) {
        when (val event = getEventAt(position)) {
            null -> { }
            else -> { hiddenSeries.add(event.eventSerie)}
        }
        notifyDataSetChanged()
    }

    /**
     * Only EventViewHolder rows are drawn, and placeholders leave the holder as it was. Hidden
     * events collapse through hide(). For a visible row, the first position bound for its month id
     * is recorded and padded on top, and later rows of that month get no top padding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventViewHolder -> when (val item = getItem(position)) {
                null -> { }
                else -> when {
                    hiddenIds.contains(item.id) ||
                    (!item.eventSerie.isNullOrEmpty() &&
                        hiddenSeries.contains(item.eventSerie)) -> holder.hide()
                    else -> {
                        val stableId = computeStableId(position)
                        val topPadding = isPositionFree(stableId, position)
                        when {
                            topPadding -> rememberPosition(stableId, position)
                        }
                        holder.bind2(item, user, topPadding)
                    }
                }
            }
        }
    }

    /**
     * There is a single view type, so every row, including rows that will be hidden, uses
     * item_event_page_list.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.item_event_page_list, parent, false)
        val binding = EventPageItemBinding.bind(v)
        return EventViewHolder(binding, onItemClick)
    }

    /**
     * Returns null for paging placeholders. Reading an item through PagedListAdapter.getItem can
     * also prompt the paged list to load around that position.
     */
    fun getEventAt(position: Int): Event? = super.getItem(position)

    fun getEvent(position: Int): Event? = getEventAt(position)

    /** True when nothing is left to show. */
    fun isEmpty(): Boolean = hasOnlyHiddenItems()

    /** Height of the month header last bound; 0 before any is shown. */
    fun headerHeight(): Int = headerHeight

    class HeaderViewHolder(binding: HeaderEventsItemBinding) : BindingViewHolder<HeaderEventsItemBinding>(binding)



    class EventViewHolder(binding: EventPageItemBinding, click: (pos: Int) -> Unit) :
        BindingViewHolder<EventPageItemBinding>(binding), View.OnClickListener {
        /**
         * Recomputed on each bind2 from Event.isUserAllowedDelete, and reset to false by hide().
         */
        var isDeletable = false
            private set
        private val clickCallback: ((pos: Int) -> Unit) = click
        /**
         * One thumbnail adapter per holder, reused across binds and refilled or cleared each time.
         */
        private val tagAdapter = MemberThumbnailAdapter(ArrayList())
        /**
         * Card elevation taken from the layout at creation, so bind2 can restore it after a past
         * event set it to 0.
         */
        private val defaultElevation: Float
        /**
         * Left padding of the root layout. Half of it becomes the row's bottom padding and, when
         * allowed, its top padding.
         */
        private var itemPadding = (binding.layoutEventRoot.paddingLeft * 1.0f).toInt()

        init {

            binding.rvThumbaliMembers.adapter = tagAdapter
            defaultElevation = binding.itemCard.elevation
            // Five views share one listener, so a tap on any of them reports the same adapter
            // position.
            binding.contentLayout.setOnClickListener(this)
            binding.layoutEventRoot.setOnClickListener(this)
            binding.textEventDay.setOnClickListener(this)
            binding.itemCard.setOnClickListener(this)
            binding.textEventName.setOnClickListener(this)
        }

        /**
         * Holders are recycled, so every property a previous bind2 or hide() may have changed is
         * reset first: visibility, layout params, alpha, elevation, background and day text
         * styling.
         */
        fun bind2(item: Event, user: String, topPadding: Boolean) {
            isDeletable = item.isUserAllowedDelete(user)
            itemView.run {
                setVisibility(View.VISIBLE)
                // Full-width, wrap-content params undo the 0x0 params set by hide().
                setLayoutParams(RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                setTag(item.id)
            }

            val subItem = DateUtils.parseAnyDate(item.startDate)
            val subItemEnd = DateUtils.parseAnyDate(item.endDate)
            binding.layoutEventRoot.alpha = 1.0f
            binding.itemCard.elevation = defaultElevation
            binding.itemCard.setCardBackgroundColor(Color.WHITE)
            val today = ZonedDateTime.now()
            // An event counts as past only if its start date parses. A timed event is past when
            // its end is before now, and an all-day event when DateUtils.isDateAfter(today, end)
            // is true.
            var hasOldEntries = false

            when (subItem) {
                null -> { }
                else -> {
                    when {
                        (item.isAllDay).not() && subItemEnd != null && subItemEnd.isBefore(today) -> hasOldEntries = true
                        item.isAllDay && subItemEnd != null && DateUtils.isDateAfter(today, subItemEnd) -> hasOldEntries = true
                        else -> { }
                    }
                }
            }

            when {
                hasOldEntries -> {
                    // A past row is drawn at 0.4 alpha, flat, on a white-smoke card.
                    binding.layoutEventRoot.alpha = 0.4f
                    binding.itemCard.elevation = 0f
                    binding.itemCard.setCardBackgroundColor(
                        ContextCompat.getColor(binding.root.context, R.color.colorWhiteSmoke)
                    )
                }
            }

            binding.textEventDay.setTextColor(Color.BLACK)
            binding.textEventDay.setBackgroundColor(Color.TRANSPARENT)
            binding.textEventDay.alpha = 1.0f
            binding.textEventMonth.alpha = 1.0f
            val timeRangeList: MutableList<String> = ArrayList()
            when {
                // Both dates must parse. Otherwise no day, month or time range is set and the time
                // range text is empty.
                subItem == null || subItemEnd == null -> { }
                else -> {
                    binding.textEventDay.text = DateUtils.formatDate("dd", subItem)
                    binding.textEventMonth.text = DateUtils.formatDateRemoving("EE", subItem, ".")
                    val days = DateUtils.unitsBetween(subItem, subItemEnd, ChronoUnit.DAYS)
                    when {
                        !item.isAllDay -> {
                            // With days > 0 a timed event shows "dd. MMM (HH:mm) - dd. MMM
                            // (HH:mm)", and a same-day event shows "HH:mm - HH:mm".
                            val dateFormat = if (days > 0) "dd. MMM (HH:mm)" else "HH:mm"
                            val formattedTimeStart = DateUtils.formatDate(dateFormat, subItem)
                            val formattedTimeEnd = DateUtils.formatDate(dateFormat, subItemEnd)
                            val timeRange =
                                String.format("%s - %s", formattedTimeStart, formattedTimeEnd)
                            timeRangeList.add(timeRange)
                        }
                        else -> {
                            val formattedTimeStart = DateUtils.formatDate("dd. MMM", subItem)
                            val formattedTimeEnd = DateUtils.formatDate("dd. MMM", subItemEnd)

                            // An all-day event shows one "dd. MMM" date when start and end fall
                            // within a day, and a "start - end" pair otherwise.
                            when
                            {
                                days > 0 -> timeRangeList.add(
                                    String.format(
                                        "%s - %s",
                                        formattedTimeStart,
                                        formattedTimeEnd
                                    )
                                )
                                else -> timeRangeList.add(formattedTimeStart)
                            }
                        }
                    }

                        when {
                            // Today's date gets white text on a black rounded background. Weekend
                            // days fade to 0.4 only when the row was not already faded as past,
                            // which the alpha check against 1.0 detects.
                            DateUtils.isSameDate(today, subItem) -> {
                                binding.textEventDay.setTextColor(Color.WHITE)
                                binding.textEventDay.setBackgroundDrawable(
                                    ContextCompat.getDrawable(
                                        binding.root.context, R.drawable.bg_black_corner
                                    )
                                )
                            }
                            (subItem.dayOfWeek == DayOfWeek.SATURDAY ||
                                subItem.dayOfWeek == DayOfWeek.SUNDAY) &&
                                binding.layoutEventRoot.alpha == 1.0f -> {
                                binding.textEventDay.alpha = 0.4f
                                binding.textEventMonth.alpha = 0.4f
                            }
                        }
                    }
                }

            val context = binding.root.context
            val dimenSize = context.getItemTextSize(R.dimen.text_size_item)
            binding.textEventTimeRange.setTextSize(TypedValue.COMPLEX_UNIT_SP, dimenSize)
            // The list gets at most one entry here, so the join yields one range or an empty
            // string.
            binding.textEventTimeRange.text = TextUtils.join(", ", timeRangeList)
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.textEventTimeRange, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            when {
                TextUtils.isEmpty(item.location) -> binding.textEventLocation.visibility = View.GONE
                else                             -> {
                    binding.textEventLocation.visibility = View.VISIBLE
                    binding.textEventLocation.text = java.lang.String.valueOf(item.location)

                }
            }

            binding.textEventName.text = item.name
            // For example, a left padding of 32 px gives 16 px at the bottom and 16 px or 0 at the
            // top, depending on topPadding.
            val hostPadding = itemPadding / 2

            val paddingTop = if (topPadding) hostPadding else 0
            binding.root.setPadding(binding.root.paddingLeft, paddingTop, binding.root.paddingRight, hostPadding)
            when {
                item.isHasRsvp -> {
                    binding.imageMembers.visibility = View.VISIBLE
                    binding.textMembers.visibility = View.VISIBLE
                    // The count text is empty when there is no participant list or it has no
                    // entries.
                    val participadoresTexto = when {
                        item.participants != null &&
                        item.participants.size > 0 -> {
                            item.participants.size.toString()
                        }
                        else -> ""
                    }

                    binding.textMembers.text = java.lang.String.valueOf(participadoresTexto)
                }

                else -> {
                    binding.imageMembers.visibility = View.GONE
                    binding.textMembers.visibility = View.GONE
                }
            }

            // Thumbnails show only for a non-empty tagged-member list. A null or empty list clears
            // the adapter so a recycled holder shows no stale members.
            when (val sharedWith = item.taggedMembers) {
                null -> {
                    tagAdapter.clearItems()
                    binding.rvThumbaliMembers.visibility = View.GONE
                }

                else -> when {
                    sharedWith.size > 0 -> {
                        tagAdapter.updateItems(sharedWith)
                        binding.rvThumbaliMembers.visibility = View.VISIBLE
                    }

                    else -> {
                        tagAdapter.clearItems()
                        binding.rvThumbaliMembers.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * GONE plus 0x0 layout params make the hidden row take no space. bind2 restores both.
         */
        fun hide() {
            isDeletable = false

            itemView.run {
                visibility = View.GONE
                setLayoutParams(RecyclerView.LayoutParams(0, 0))
            }
        }


        override fun onClick(view: View) {
            // adapterPosition is RecyclerView.NO_POSITION while the holder has no position in the
            // adapter.
            clickCallback.invoke(adapterPosition)
        }
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    /**
     * Compares the month of dateTimeStart for this event and the previous one, ignoring the year.
     * It returns false at position 0, for placeholders and when either date cannot be parsed.
     */
    fun isDateChanged(position: Int): Boolean {
        var isDateChanged = false
        val previousPos = position - 1

        when {
            previousPos >= 0 -> {
                val previousEvent = getItem(previousPos)
                when (previousEvent){
                    null -> { }
                    else -> {
                        val prevSub = DateUtils.parseAnyDate(previousEvent.dateTimeStart)
                        val currentEvent = getItem(position)
                        if (currentEvent != null) {
                            val nowSub = DateUtils.parseAnyDate(currentEvent.dateTimeStart)
                            if(prevSub != null && nowSub != null){
                                isDateChanged = prevSub.month != nowSub.month
                            }
                        }
                    }
                }
            }
            else -> { }
        }

        return isDateChanged
    }

    /**
     * A null list counts as empty. With nothing hidden, the answer is simply whether the snapshot
     * is empty. Otherwise an event with a series counts as shown unless its series is hidden, an
     * event without one counts as shown unless its id is hidden, and the result is true when no
     * event counts as shown.
     */
    fun hasOnlyHiddenItems(): Boolean {
        when (val snapshot = currentList){
            null -> { return true }
            else -> {
                when {
                    (hiddenSeries.isEmpty() && hiddenIds.isEmpty()) -> { return snapshot.isEmpty() }
                    else -> {
                        val currentList = ArrayList<Event>()
                        for (event in snapshot) {
                            val isShown = when{
                                event.eventSerie.isNullOrEmpty() -> !hiddenIds.contains(event.id)
                                else                             -> !hiddenSeries.contains(event.eventSerie)
                            }
                            when{
                                isShown -> currentList.add(event)
                                else    ->
                                {
                                    //not shown
                                }
                            }
                        }
                        return currentList.isEmpty()
                    }
                }
            }
        }
    }

    // region State
    private var state = State.LOADING

    fun setState(state: State) {
        this.state = state
        notifyItemChanged(super.getItemCount())
    }

    //endregion

    companion object {
        /**
         * Rows are matched by Event.id, and a matched row is redrawn when Event.equals reports a
         * change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Event>() {
            override fun areItemsTheSame(oldItem: Event, newItem: Event): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
        }
    }
}
