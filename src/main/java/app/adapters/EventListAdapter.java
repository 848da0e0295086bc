/*
 * Shows a list of events as swipeable cards grouped under sticky month headers, and reports taps
 * on a card or its buttons to a callback as ItemAction values that carry the adapter position.
 * onCreateViewHolder stores the parent's Context, and each new EventHolder copies the item frame's
 * left padding into listPadding. The bind methods then read both values, so rows must be created
 * before they are bound, which RecyclerView does. Rows and headers share one month-year key:
 * getHeaderId returns it to group rows, and occupiedSlots remembers which position first bound
 * each key so that row gets extra spacing. The list is replaced by a diff in updateEvents, grown
 * by appendEvents and prependEvents, and narrowed by filterBySeries, which also resets
 * occupiedSlots.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Event;

import app.functions.ValueCallback;
import app.tour.BindingViewHolder;
import app.tour.ItemAction;
import app.tour.ItemListAdapter;
import app.ui.binding.EventItemBinding;
import app.ui.binding.HeaderEventsItemBinding;
import app.diff.EventDiffCallback;
import app.di3.ValueProvider;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.DayOfWeek;
import app.util.DateUtils;

import org.threeten.bp.temporal.ChronoUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventListAdapter
    extends ItemListAdapter<Event, BindingViewHolder>
    implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, ValueProvider {

  /**
   * Maps a month-year key to the adapter position that first bound a row for it. It is filled
   * during binding and emptied only by filterBySeries.
   */
  private HashMap<Long, Integer> occupiedSlots;

  /**
   * When true, onBindViewHolder turns off swiping for every row, whatever the user's edit and
   * delete rights are.
   */
  private boolean readOnly;

  private ValueCallback<ItemAction> listener;

  /**
   * Taken from the parent in onCreateViewHolder. EventHolder's constructor and both bind methods
   * read it for colors, drawables and dimensions, so it is null until the first row is created.
   */
  private Context context;
  /**
   * Recomputed on each header bind and exposed through getHeaderHeight; it is 0 until a header has
   * been bound.
   */
  private int headerHeight;
  /**
   * Left padding of the item frame, copied from the layout by each new EventHolder. It sizes the
   * row and menu paddings in onBindViewHolder and feeds headerHeight.
   */
  private int listPadding;
  private String seriesId;
  /**
   * Handed out as ValueProvider's getValue2 and changed only through setTopOffset.
   */
  private int topOffset = 0;

  /**
   * seriesId is the series against which the user's edit and delete rights are checked for every
   * row; occupiedSlots starts empty.
   */
  public EventListAdapter(
      final String seriesId,
      final List<Event> events,
      ValueCallback<ItemAction> listener) {
    super(events);
    this.occupiedSlots = new HashMap<>();
    this.seriesId = seriesId;
    this.listener = listener;
  }

  // key built from month and year of the event start
  private long getDateKey(int position) {
    int count = this.getItemCount();
    long key = -1;
    if (count > 0) {
      Event event = this.items.get(position);
      ZonedDateTime date = DateUtils.parseAnyDate(event.getStartDate());
      if (date == null) return -1;
      // Returns -1 when the list is empty or the start does not parse. The month number is written
      // without padding and followed directly by the year, so month 3 of year 2000 gives the
      // string "32000" and key 32000, while month 11 of that year gives 112000.
      StringBuilder sb = new StringBuilder();
      sb.append(date.getMonth().getValue());
      sb.append(date.getYear());
      if (!TextUtils.isEmpty(sb.toString())) {
        key = Long.parseLong(sb.toString());
      }
    }
    return key;
  }

  /**
   * True when no row has claimed this key yet, or when this very position is the one that did, so
   * rebinding the first row of a month keeps its group spacing. Example: positions 4 and 5 fall in
   * one month and 4 binds first, so key maps to 4; afterwards 4 tests true and 5 tests false.
   */
  private boolean isFirstAt(long key, int position) {
    return !occupiedSlots.containsKey(key)
        || occupiedSlots.get(key) == position;
  }

  /**
   * True when the event has no series or belongs to a series other than seriesId; filterBySeries
   * keeps only events for which this holds.
   */
  private static boolean isOtherSeries(
      final String seriesId, final Event event) {
    return TextUtils.isEmpty(event.getEventSerie())
        || !event.getEventSerie().equals(seriesId);
  }

  private void markSlot(long key, int position) {
    occupiedSlots.put(key, position);
  }

  /**
   * Paints the sticky header black and clears the parent's background; a null view is simply
   * skipped.
   */
  @Override
  public void bindHeaderView(View headerView, View parentView) {
    if (headerView != null) {
      headerView.setBackgroundColor(Color.BLACK);
    }
    if (parentView != null) {
      parentView.setBackgroundColor(Color.TRANSPARENT);
    }
  }

  /**
   * Divides a pixel size by the density ratio densityDpi / 160 to get density-independent units.
   * At 480 dpi the ratio is 3, so 42 px becomes 14, which onBindViewHolder then applies as sp.
   */
  private Float scaleForDensity(Float size, Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    int pixelRatio = metrics.densityDpi;
    Float ratio = (pixelRatio / 160f);
    return size / ratio;
  }

  /**
   * Linear search by id that returns the first matching position, or -1 when no event has that id.
   */
  public int indexOfEvent(String eventId) {

    for (int i = 0; i < this.items.size(); i++) {
      Event group = this.items.get(i);
      if (group.getId().equals(eventId)) {
        return i;
      }
    }

    return -1;
  }

  public int getHeaderHeight() {
    return headerHeight;
  }

  @Override
  public void onBindViewHolder(BindingViewHolder viewHolder, int position) {
    super.onBindViewHolder(viewHolder, position);
    Event event = items.get(position);
    viewHolder.itemView.setTag(event.getId());
    ZonedDateTime start = DateUtils.parseAnyDate(event.getStartDate());
    ZonedDateTime end = DateUtils.parseAnyDate(event.getEndDate());

    EventHolder holder = (EventHolder) viewHolder;
    // Swipe is enabled only when the user may edit or delete the event in seriesId, and never
    // while readOnly is true. Each button below is then shown only if its own right holds.
    if (readOnly) {
      holder.getBinding().swipeLayout.setSwipeEnabled(false);
    } else {
      holder.getBinding().swipeLayout.setSwipeEnabled(event.isUserAllowedDelete(seriesId) || event
          .isUserAllowedEdit(seriesId));
    }

    holder.getBinding().deleteButton.setVisibility(
        event.isUserAllowedDelete(seriesId) ? View.VISIBLE : View.GONE);
    holder.getBinding().editButton.setVisibility(
        event.isUserAllowedEdit(seriesId) ? View.VISIBLE : View.GONE);

    // Restores the normal look before the conditional styling below, because a recycled holder may
    // still carry the faded state of a previous event.
    holder.getBinding().itemFrame.setAlpha(1.0F);
    holder.getBinding().itemCard.setElevation(holder.elevation);
    holder.getBinding().itemCard.setCardBackgroundColor(Color.WHITE);

    ZonedDateTime today = ZonedDateTime.now();
    // Events whose start DateUtils.isDateAfter places after the current moment are drawn faded:
    // 40% alpha, no elevation and a light grey card.
    if (start != null && DateUtils.isDateAfter(start, today)) {
      holder.getBinding().itemFrame.setAlpha(0.4F);
      holder.getBinding().itemCard.setElevation(0);
      holder.getBinding().itemCard.setCardBackgroundColor(
          ContextCompat.getColor(context, R.color.colorWhiteSmoke));
    }
    // The day and month labels are reset here because the today and weekend branches below change
    // them.
    holder.getBinding().dayText.setTextColor(Color.BLACK);
    holder.getBinding().dayText.setBackgroundColor(Color.TRANSPARENT);
    holder.getBinding().dayText.setAlpha(1.0F);
    holder.getBinding().monthText.setAlpha(1.0F);

    List<String> ranges = new ArrayList<>();
    // The range text is filled only when both start and end parse; otherwise ranges stays empty
    // and the range text is set to an empty string.
    if (start != null && end != null) {
      String dayString = DateUtils.formatDate("dd", start);
      holder.getBinding().dayText.setText(dayString);
      String monthString = DateUtils.formatDateRemoving("EE", start, ".");
      holder.getBinding().monthText.setText(monthString);
      // Whole days between start and end choose the format. A timed event within one day shows
      // only times, such as "09:00 - 10:30", and one with days > 0 shows day, month and time on
      // both sides. An all-day event shows a single day when days is 0 or less, and a day range
      // otherwise.
      long days = DateUtils.unitsBetween(start, end, ChronoUnit.DAYS);
      if (!event.isAllDay()) {
        String format = days > 0 ? "dd. MMM (HH:mm)" : "HH:mm";
        String startStr =
            DateUtils.formatDate(format, start);
        String endStr = DateUtils.formatDate(format, end);
        String full = String.format("%s%s%s", startStr, " - ", endStr);
        ranges.add(full);
      } else {
        String startDay = DateUtils.formatDate("dd. MMM", start);
        String endDay = DateUtils.formatDate("dd. MMM", end);
        if (days <= 0) {
          ranges.add(startDay);
        } else {
          ranges.add(String.format("%s%s%s", startDay, " - ", endDay));
        }
      }
      // An event starting today gets white day text on the black rounded background. Otherwise a
      // Saturday or Sunday start fades the day and month labels to 40%, but only while the root
      // view's alpha is 1.
      if (DateUtils.isSameDate(today, start)) {
        holder.getBinding().dayText.setTextColor(Color.WHITE);
        holder.getBinding().dayText.setBackgroundDrawable(
            ContextCompat.getDrawable(context, R.drawable.bg_black_corner));
      } else {
        boolean weekend = start.getDayOfWeek().equals(DayOfWeek.SATURDAY)
            || start.getDayOfWeek().equals(DayOfWeek.SUNDAY);
        if (weekend && holder.getBinding().getRoot().getAlpha() == 1.0F) {
          holder.getBinding().dayText.setAlpha(0.4F);
          holder.getBinding().monthText.setAlpha(0.4F);
        }
      }
    }
    // The item text dimension is read in pixels, turned back into density units by scaleForDensity
    // and applied as sp. Uniform autosizing (type 1) then lets the text shrink to fit the maximum
    // width that EventHolder's layout listener sets.
    float ranged =
        scaleForDensity(
            context.getResources().getDimension(R.dimen.text_size_item), context);
    holder
        .getBinding()
        .timeRangeText
        .setTextSize(TypedValue.COMPLEX_UNIT_SP, ranged);
    holder.getBinding().timeRangeText.setText(TextUtils.join(", ", ranges));
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
        holder.getBinding().timeRangeText,
        1);
    // The location line takes no space at all when the event has no location.
    if (!TextUtils.isEmpty(event.getLocation())) {
      holder.getBinding().locationText.setVisibility(View.VISIBLE);
      holder.getBinding().locationText.setText(event.getLocation());
    } else {
      holder.getBinding().locationText.setVisibility(View.GONE);
    }
    holder.getBinding().nameText.setText(event.getName());

    // Spacing marks the month groups. With listPadding 32, normal is 16 and marginExtra is 35 (32
    // × 1.1, truncated). The first row bound for a key gets top padding 16 and marginExtra 38 (32
    // × 1.2) and records its position; later rows of that month get top padding 0.
    long key = getDateKey(position);
    int margin = listPadding;
    int marginExtra = (int) ((margin / 1.0F) * 1.1f);
    int normal = listPadding / 2;
    int top;
    if (isFirstAt(key, position)) {
      marginExtra = (int) ((listPadding / 1.0F) * 1.2f);
      markSlot(key, position);
      top = normal;
    } else {
      top = 0;
    }
    // The ad frame and the root get the same top and bottom padding, and both keep the root's
    // current left and right padding.
    holder.getBinding()
        .nativeAdFrame
        .setPadding(
            holder.getBinding().getRoot().getPaddingLeft(),
            top,
            holder.getBinding().getRoot().getPaddingRight(),
            normal);
    holder.getBinding()
        .getRoot()
        .setPadding(
            holder.getBinding().getRoot().getPaddingLeft(),
            top,
            holder.getBinding().getRoot().getPaddingRight(),
            normal);

    // The menu gets half the list padding on the left, double on the right, and marginExtra above
    // and below.
    holder.getBinding().menuLayout.setPadding(margin / 2, marginExtra, margin * 2, marginExtra);

    // With RSVP on, the member icon and count are shown. A null or empty participant list shows an
    // empty count rather than 0.
    if (event.isHasRsvp()) {
      holder.getBinding().membersImage.setVisibility(View.VISIBLE);
      holder.getBinding().membersText.setVisibility(View.VISIBLE);
      if (event.getParticipants() != null && event.getParticipants().size() > 0) {
        holder
            .getBinding()
            .membersText
            .setText(String.valueOf(event.getParticipants().size()));
      } else {
        holder.getBinding().membersText.setText("");
      }
    } else {
      holder.getBinding().membersImage.setVisibility(View.GONE);
      holder.getBinding().membersText.setVisibility(View.GONE);
    }

    // The ad frame is emptied on every bind. Tagged members fill the holder's own avatar adapter;
    // with none, that adapter is cleared and the list hidden.
    holder.getBinding().nativeAdFrame.removeAllViews();
    if (event.getTaggedMembers() != null && event.getTaggedMembers().size() > 0) {
      holder.avatarAdapter.updateItems(event.getTaggedMembers());
      holder.getBinding().membersList.setVisibility(View.VISIBLE);
    } else {
      holder.avatarAdapter.clearItems();
      holder.getBinding().membersList.setVisibility(View.GONE);
    }
  }

  @Override
  public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_event_list, parent, false);
    // Must be assigned before the EventHolder is built, because its constructor tints the edit
    // button with a color read from context.
    context = parent.getContext();
    return new EventHolder(EventItemBinding.bind(view));
  }

  public void setCompact(boolean compact) {
    this.compact = compact;
    this.notifyDataSetChanged();
  }

  public void setTopOffset(int topOffset) {
    this.topOffset = topOffset;
  }

  private boolean compact;

  /**
   * The diff is computed between the current list and the new one before the new list is stored.
   * Dispatching it then gives RecyclerView per-item insert, remove, move and change notifications
   * instead of a full refresh.
   */
  public void updateEvents(List<Event> events) {
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
        new EventDiffCallback(this.getItems(), events));
    this.setItemsSilently(events);
    diffResult.dispatchUpdatesTo(this);
  }

  /**
   * When the adapter already holds events, the new ones are added to its list. When that list is
   * null or empty, the passed list itself becomes the adapter's list, so later appends and
   * prepends change the caller's list. In both cases every row is rebound.
   */
  public void appendEvents(List<Event> events) {

    this.getItems();
    if (this.items != null && this.items.size() > 0) {
      this.items.addAll(events);
    } else {
      this.items = events;
    }
    this.notifyDataSetChanged();
  }

  /**
   * Holds one row's binding, a separate avatar adapter for tagged members, and the card's layout
   * elevation, which onBindViewHolder restores after fading a future event.
   */
  public class EventHolder extends BindingViewHolder<EventItemBinding>
      implements View.OnClickListener {

    private MemberThumbnailAdapter avatarAdapter;
    private float elevation;

    public EventHolder(final EventItemBinding binding) {
      super(binding);
      this.avatarAdapter =
          new MemberThumbnailAdapter(new ArrayList<>());
      getBinding().membersList.setAdapter(avatarAdapter);
      // Every holder writes the same layout padding into the adapter-wide listPadding, so the
      // value is known once the first row exists.
      listPadding = getBinding().itemFrame.getPaddingLeft();
      this.elevation = getBinding().itemCard.getElevation();
      getBinding()
          .editButton
          .getBackground()
          .setColorFilter(
              ContextCompat.getColor(context, R.color.colorWarmGrey),
              PorterDuff.Mode.SRC_IN);

      // Runs once after the first layout pass: the listener removes itself, then caps the range
      // text width at the frame width minus the margin_20 and margin_16 sizes. For example, a 600
      // px frame with 60 px and 48 px dimensions gives 492 px.
      getBinding()
          .rangeFrame
          .getViewTreeObserver()
          .addOnGlobalLayoutListener(
              new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                  getBinding().rangeFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                  int width = getBinding().rangeFrame.getMeasuredWidth();
                  int iconWidth =
                      context.getResources().getDimensionPixelSize(R.dimen.margin_20);
                  int margin =
                      context.getResources().getDimensionPixelSize(R.dimen.margin_16);
                  getBinding().timeRangeText.setMaxWidth(width - iconWidth - margin);
                }
              });
      getBinding().getRoot().setOnClickListener(this);
      getBinding().leftLayout.setOnClickListener(this);
      getBinding().eventLayout.setOnClickListener(this);
      getBinding().editButton.setOnClickListener(this);
      getBinding().deleteButton.setOnClickListener(this);
      getBinding().syncButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      int id = v.getId();
      // Edit, delete and sync buttons map to EDIT, DELETE and SYNC. Any other registered view maps to ROOT.
      // The position is read at click time.
      ItemAction action = ItemAction.ROOT;
      switch (id) {
        case R.id.button_event_edit:
          action = ItemAction.EDIT;
          break;
        case R.id.button_event_delete:
          action = ItemAction.DELETE;
          break;
        case R.id.button_event_sync:
          action = ItemAction.SYNC;
          break;
        default:
          break;
      }
      action.setItem(getAdapterPosition());
      if (listener != null) {
        listener.accept(action);
      }
      // Closes the swipe layout after any handled click, including the ROOT case.
      getBinding().swipeLayout.close(true);
    }
  }

  class EventHeaderHolder extends BindingViewHolder<HeaderEventsItemBinding> {
    public EventHeaderHolder(final HeaderEventsItemBinding binding) {
      super(binding);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_header_events, parent, false);
    return new EventHeaderHolder(HeaderEventsItemBinding.bind(view));
  }

  /**
   * Builds the header from the start of the item at position. The month name alone is used within
   * the current year, and month plus year otherwise. A start that does not parse hides the header
   * container and text.
   */
  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (getItemCount() > 0) {
      final EventHeaderHolder headerHolder =
          (EventHeaderHolder) holder;
      Event event = items.get(position);
      ZonedDateTime date = DateUtils.parseAnyDate(event.getStartDate());
      ZonedDateTime today = ZonedDateTime.now();
      if (date != null) {
        headerHolder.getBinding().headerText.setVisibility(View.VISIBLE);
        String pattern =
            (date.getYear() == today.getYear()) ? "MMMM" : "MMMM, yyyy";
        String header = DateUtils.formatDate(pattern, date);
        headerHolder.getBinding().headerText.setText(header);
      } else {
        headerHolder.getBinding().container.setVisibility(View.GONE);
        headerHolder.getBinding().headerText.setVisibility(View.GONE);
      }
      // Recomputed on every header bind as event_header_size plus listPadding minus 8 pixels. For
      // example, 120 + 32 − 8 = 144.
      this.headerHeight =
          (int) context
              .getResources()
              .getDimension(R.dimen.event_header_size) + listPadding
              - 8;
    }
  }

  /**
   * Rows with equal month-year keys share one sticky header. The value is -1 for an empty list or
   * a start that does not parse.
   */
  @Override
  public long getHeaderId(int position) {
    return getDateKey(position);
  }

  @Override
  public int getValue2() {
    return this.topOffset;
  }

  /**
   * Inserts the new events ahead of the current ones in their given order, creating a list if none
   * exists, then rebinds everything.
   */
  public void prependEvents(List<Event> events) {
    if (this.items != null) {
      this.items.addAll(0, events);
    } else {
      this.items = new ArrayList<>();
      this.items.addAll(events);
    }
    this.notifyDataSetChanged();
  }

  /**
   * Keeps only events outside seriesId, including events with no series, and installs them through
   * updateItems. occupiedSlots is cleared first so that the first row of each month is worked out
   * again against the new positions.
   */
  public void filterBySeries(String seriesId) {
    List<Event> filtered =
        Lists.newArrayList(
            Collections2
                .filter(
                    getItems(),
                    event -> isOtherSeries(seriesId, event)));
    this.occupiedSlots.clear();
    super.updateItems(filtered);

    List<Integer> indices = new ArrayList<>();
    for (int i = 0; i < getItemCount(); i++) {
      if (!TextUtils.isEmpty(getItem(i).getEventSerie())
          && getItem(i).getEventSerie().equals(seriesId)) {
        indices.add(i);
      }
    }
    for (int i = 0; i < indices.size(); i++) {
      removeItem(indices.get(i));
    }
  }
}
