/*
 * Lists groups in a sectioned adapter that always ends with a footer, showing each group's image,
 * name, time since its last update and a new marker. updateGroups sorts each incoming page by last
 * update, newest first, and either appends it or replaces the list. In compact or selection mode
 * one group at a time can be chosen: GroupViewHolder clicks update selectedPosition and toggle
 * check views directly, and onBindViewHolder reapplies that state when rows are rebound. The
 * Context used for images and strings is captured in onCreateViewHolder, so it stays null until
 * the first holder is created.
 */
package app.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.extensions.setInvisibleIf
import app.extensions.setVisibleIf
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Instant
import app.tour.BindingViewHolder
import app.tour.SectionedAdapter
import app.ui.binding.FooterGroupsListBinding
import app.ui.binding.GroupItemBinding
import java.util.Collections
import app.util.DateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.muehlemann.evveria.app.R
import com.evveria.app.data.group.model.Group
import com.evveria.app.data.group.response.ResponseGroups
import org.threeten.bp.temporal.ChronoUnit
import java.util.Comparator

class GroupListAdapter(items: List<Group>, listener: SectionedAdapter.Listener?) :
    SectionedAdapter<Group, BindingViewHolder<*>>(items, listener) {
    /**
     * Holder whose check is showing for the current selection; onClick hides its check when the
     * selection moves or clears.
     */
    private var selectedHolder: GroupViewHolder? = null
    private var loading = false
    private var selectionEnabled = false
    private var context: Context? = null
    private var compact = false
    /**
     * Position of the selected group, or -1 when none is selected.
     */
    private var selectedPosition = -1
    private var pagingEnabled = true
    private val circleTransform = RequestOptions.bitmapTransform(CircleCrop())

    /** The list ends with a footer that leads to the public groups. */
    override fun hasFooter() = true

    init {
        // Same threshold as updateGroups uses: three or fewer items (that is, size < 4) count as a
        // small list.
        setSmallList(items.size <= 3)
    }

    /**
     * Walks down from unit to the first unit with a positive count and formats it with that unit's
     * plural resource. Example: an update 3 hours ago gives 0 days, then 3 hours. If even seconds
     * come out 0 or negative, the "just" string is returned. Without a context the result is
     * empty.
     */
    private fun formatElapsed(unit: ChronoUnit, start: ZonedDateTime, end: ZonedDateTime): String {
        val elapsed = DateUtils.unitsBetween(start, end, unit)
        if (elapsed > 0) {
            val resources = context?.resources ?: return ""
            return resources.getQuantityString(
                getPluralResId(unit), elapsed.toInt(), elapsed.toString()
            ) ?: return ""
        } else {
            val smaller: ChronoUnit? = getSmallerUnit(unit)
            if (smaller != null) {
                return formatElapsed(smaller, start, end)
            } else {
                return context?.resources?.getString(R.string.just) ?: ""
            }
        }
    }

    /**
     * Defines the fallback chain DAYS → HOURS → MINUTES → SECONDS; any other unit ends the chain.
     */
    private fun getSmallerUnit(unit: ChronoUnit): ChronoUnit? {
        val smaller: ChronoUnit?
        when (unit) {
            ChronoUnit.DAYS -> smaller = ChronoUnit.HOURS
            ChronoUnit.HOURS -> smaller = ChronoUnit.MINUTES
            ChronoUnit.MINUTES -> smaller = ChronoUnit.SECONDS
            else -> smaller = null
        }
        return smaller
    }

    /**
     * Every unit formatElapsed can reach when it starts from DAYS has a mapping here.
     */
    private fun getPluralResId(unit: ChronoUnit): Int {
        return when (unit) {
            ChronoUnit.DAYS -> R.plurals.day
            ChronoUnit.HOURS -> R.plurals.hours
            ChronoUnit.MINUTES -> R.plurals.min
            ChronoUnit.SECONDS -> R.plurals.sec
            else -> -1
        }
    }

    override fun onBindViewHolder(holderRoot: BindingViewHolder<*>, position: Int) {
        super.onBindViewHolder(holderRoot, position)
        if (isGroupType(getItemViewType(position))) {
            val group = items[position] as Group
            val binding = (holderRoot as GroupViewHolder).binding ?: return
            binding.textGroupName.text = group.name
            val ctx = context
            if (ctx != null) {
                if (!TextUtils.isEmpty(group.image)) {
                    Glide.with(ctx).load(
                        group.image
                    ).apply(RequestOptions.circleCropTransform())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(
                            RequestOptions.placeholderOf(
                                R.drawable.ic_group_placeholder
                            )
                        )
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(binding.imageGroup)
                } else {
                    binding.imageGroup.setImageDrawable(
                        ContextCompat.getDrawable(ctx, R.drawable.ic_group_placeholder)
                    )
                }
            }
            // The current moment expressed in DateUtils' default zone, used as the end of the
            // elapsed span.
            val now = ZonedDateTime.of(
                LocalDateTime.ofInstant(Instant.now(), DateUtils.getDefaultZone()), DateUtils.getDefaultZone()
            )
            val created = DateUtils.parseAnyDate(group.lastUpdate)
            // A missing or unparsable lastUpdate shows no time.
            val time = if (created != null) formatElapsed(ChronoUnit.DAYS, created, now) else ""
            binding.textGroupTime.text = time
            // Top and bottom padding are derived from the left padding, which is never changed
            // here, so rebinding a recycled view gives the same result. With a left padding of 16:
            // the first row gets 16 top and 8 bottom, the last row 8 and 16, and the others 8 and
            // 8, so neighbouring rows total 16 between them.
            if (position == 0) {
                binding.container.setPadding(
                    binding.container.paddingLeft,
                    binding.container.paddingLeft,
                    binding.container.paddingRight,
                    binding.container.paddingLeft / 2
                )
            } else if (position == itemCount - 1) {
                binding.container.setPadding(
                    binding.container.paddingLeft,
                    binding.container.paddingLeft / 2,
                    binding.container.paddingRight,
                    binding.container.paddingLeft
                )
            } else {
                binding.container.setPadding(
                    binding.container.paddingLeft,
                    binding.container.paddingLeft / 2,
                    binding.container.paddingRight,
                    binding.container.paddingLeft / 2
                )
            }
            // In compact or selection mode the check shows only on the selected position.
            if (compact || selectionEnabled) {
                binding.checkGroupChoose.setVisibleIf(true)
                binding.checkGroupChoose.setInvisibleIf(selectedPosition != position)
            }
            binding.textGroupIsNew.setInvisibleIf(!group.isNew)
        } else if (getItemViewType(position) == footerType) {
            val footerHolder = holderRoot as FooterViewHolder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        var layout = R.layout.item_group_list
        // The footer layout is used when viewType equals footerType or isFooterPosition accepts
        // the viewType; only the second case also shows the search icon.
        if (viewType == footerType || isFooterPosition(viewType)) {
            layout = R.layout.footer_groups_list
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        // The only place context is set; binding relies on it for images and strings.
        context = parent.context
        if (isFooterPosition(viewType)) {
            view.findViewById<View>(R.id.iv_search_groups)?.visibility = View.VISIBLE
        }
        return if (viewType == footerType || isFooterPosition(viewType)) FooterViewHolder(
            FooterGroupsListBinding.bind(
                view
            )
        ) else GroupViewHolder(
            GroupItemBinding.bind(view)
        )
    }

    fun setLoading(show: Boolean) {
        loading = show
    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled
    }

    fun setSelectionEnabled(selectionEnabled: Boolean) {
        this.selectionEnabled = selectionEnabled
    }

    fun updateGroups(data: ResponseGroups) {
        // Collections.sort reorders data.list in place before it is handed to the adapter; lists
        // of zero or one item skip the sort.
        if (data.list.size > 1) {
            Collections.sort(data.list, GroupLastUpdateComparator())
        }
        // A non-empty previous marks a later page, which is appended. Otherwise the list is
        // replaced. Both notify the change themselves.
        if (!TextUtils.isEmpty(data.previous)) {
            appendItems(data.list)
        } else {
            setItems(data.list)
        }
        // The small-list flag follows the size of this page only, including when the page was
        // appended.
        setSmallList(data.list.size < 4)
    }

    class GroupLastUpdateComparator : Comparator<Group> {
        /**
         * Dates are passed to compareValues in reverse order, so later lastUpdate values sort
         * first. compareValues ranks null lowest, so with the reversal, groups whose date is
         * missing or unparsable end up last.
         */
        override fun compare(lhs: Group, rhs: Group): Int {
            return compareValues(
                DateUtils.parseAnyDate(rhs.lastUpdate),
                DateUtils.parseAnyDate(lhs.lastUpdate)
            )
        }
    }

    //<editor-fold name="Helpers">
    inner class GroupViewHolder(binding: GroupItemBinding) : BindingViewHolder<GroupItemBinding>(
        binding
    ), View.OnClickListener {
        /**
         * Tapping the selected row clears the selection; tapping another row moves it. Example:
         * with row 2 selected, tapping row 5 sets 5, hides the check on selectedHolder and shows
         * this row's check; tapping 5 again sets -1 and hides only the old holder's check, which
         * is this one. Nothing is notified, so other rows pick up the state when they are rebound.
         */
        override fun onClick(v: View) {
            if (!compact && !selectionEnabled) return
            val previousPosition: Int
            if (selectedPosition != -1) {
                previousPosition = selectedPosition
                selectedPosition = if (selectedPosition == bindingAdapterPosition) {
                    -1
                } else {
                    bindingAdapterPosition
                }
            } else {
                previousPosition = -1
                selectedPosition = bindingAdapterPosition
            }
            if (previousPosition != -1) {
                val checkView = selectedHolder?.binding?.checkGroupChoose
                checkView?.setInvisibleIf(true)
            }
            if (selectedPosition != -1) {
                val checkView = binding?.checkGroupChoose
                checkView?.setVisibleIf(true)
                selectedHolder = this
            }
        }

        init {
            // The listener is always attached; onClick acts only in compact or selection mode.
            itemView.setOnClickListener(this)
        }
    }

    inner class FooterViewHolder(binding: FooterGroupsListBinding) :
        BindingViewHolder<FooterGroupsListBinding>(binding)
    //</editor-fold>
}
