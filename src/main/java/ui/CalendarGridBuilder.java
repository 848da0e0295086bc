/*
 * Turns calendar events into a FeedState: a list of day groups and a parallel list of per-member
 * row items for a scrolling calendar. buildGrid sorts events into single-day and multi-day ones.
 * It places them into a TreeMap of Feed cells, one per calendar day. Multi-day events also leave
 * SectionHeader spans on each day they cover. Days left empty inside the window are filled in, and
 * the cells are flattened in date order, with ad sections added on qualifying days. buildWeekGrid
 * builds a simpler state with one blank row per visible day. Row widths follow the member list
 * given to setMembers. The line and column maps persist across builds, so results depend on
 * earlier calls until clearCaches runs.
 */
package ui;

import android.content.Context;
import android.util.Log;

import com.google.common.collect.Lists;
import com.evveria.app.data.base.Event;
import com.evveria.app.data.user.model.MemberFamily;

import app.feed.Feed;
import app.feed.FeedGroup;
import app.feed.FeedRow;
import app.feed.FeedSection;
import app.feed.FeedState;
import app.feed.SectionHeader;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.temporal.ChronoUnit;

import org.threeten.bp.ZonedDateTime;

import app.util.AppPreferences;
import app.util.DateUtils;

public class CalendarGridBuilder {

    /**
     * Produces the per-member cell content that fillRow and fillSingleDayEvents wrap in FeedRow
     * objects.
     */
    private final EmberRowFiller cellFactory;

    /**
     * Event id to the vertical line chosen once by getEventLineIndex, reused on later builds until
     * clearCaches.
     */
    private HashMap<String, Integer> lineIndexByEvent;
    /**
     * Event id to a column number; because entries are only added, the map's size serves as the
     * next free column.
     */
    private HashMap<String, Integer> columnIndexByEvent;
    /**
     * Keyed by a "dd.MM.yyyy" date string, holds event id to line index for every day a multi-day
     * event covers.
     */
    private HashMap<String, HashMap<String, Integer>> dateEventIndexes;
    private final AppPreferences prefs;
    private final int cellLimit = 14;
    private List<MemberFamily> members;

    /**
     * Key 0 is used on the ad day itself and key 1 on the day exactly 14 days later, as chosen by
     * adIndexFor.
     */
    private final HashMap<Integer, String> adUnitIds = new HashMap<>();

    public CalendarGridBuilder(AppPreferences prefs, Context context) {
        this.prefs = prefs;

        cellFactory = new EmberRowFiller(context);

        lineIndexByEvent = new HashMap<>();
        columnIndexByEvent = new HashMap<>();
        dateEventIndexes = new HashMap<>();
        members = new ArrayList<>();

        adUnitIds.put(0, "YOUR_AD_UNIT_ID_0");
        adUnitIds.put(1, "YOUR_AD_UNIT_ID_1");
    }

    /**
     * ZonedDateTime.equals compares the exact instant, offset and zone, not the calendar day. A
     * day in the middle of an event, shifted by whole days from its start, therefore counts as
     * spanning. The first day at the exact start and the last day at the exact end do not.
     */
    private boolean isSpanningDate(Event event, ZonedDateTime today) {
        ZonedDateTime eventStart = DateUtils.parseAnyDate(event.getStartDate());
        ZonedDateTime eventEnd = DateUtils.parseAnyDate(event.getEndDate());

        return !eventStart.equals(today) && !eventEnd.equals(today);
    }

    /**
     * Decides the span by the end time. For a timed event from 10:00 to midnight two days later,
     * the end is at 00:00, so the hours are counted: 38 is more than 24, giving true. From 10:00
     * to the next midnight gives 14 hours and false. An all-day event or one ending off midnight
     * that crosses a date is always multi-day.
     */
    private boolean isMultiDay(Event event) {
        ZonedDateTime startDate = DateUtils.parseAnyDate(event.getStartDate());
        ZonedDateTime endDate = DateUtils.parseAnyDate(event.getEndDate());

        if (DateUtils.isSameDate(startDate, endDate)) {
            return false;
        } else if (event.isAllDay() || endDate.getMinute() != 0 || endDate.getHour() != 0) {
            return true;
        } else {
            return DateUtils.countUnitsBetween(ChronoUnit.HOURS, startDate, endDate) > 24;
        }
    }

    /**
     * Linear scan by calendar day, since keys may carry different times of day on the same date.
     */
    private boolean isFreeDay(TreeMap<ZonedDateTime, Feed> cells, ZonedDateTime date) {
        for (Map.Entry<ZonedDateTime, Feed> entry : cells.entrySet()) {
            if (DateUtils.isSameDate(entry.getKey(), date)) {
                return false;
            }
        }

        return true;
    }

    private static int compareByDate(FeedSection one, FeedSection other) {
        return one.getGroup().getGroupId().compareTo(other.getGroup().getGroupId());
    }

    /**
     * Values are cast to int, so these entries must hold Integer values.
     */
    private static int compareByValue(Map.Entry entry, Map.Entry other) {
        return Integer.compare((int) entry.getValue(), (int) other.getValue());
    }

    /**
     * A parse failure yields false here and also in isNotMultiDaySafe, so such an event lands in
     * neither list and is left out of the grid.
     */
    private boolean isMultiDaySafe(Event event) {
        try {
            return isMultiDay(event);
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isNotMultiDaySafe(Event event) {
        try {
            return !isMultiDay(event);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Clips each event to the days strictly between startDate and endDate, from startDate plus one
     * to endDate minus one. It then walks the event one day at a time. For a window of Mon to Sun
     * and an event from the previous Sat to Tue, the walk runs from the window's Tue to the
     * event's Tue.
     */
    private void fillMultiDayEvents(List<Event> events, TreeMap<ZonedDateTime, Feed> cells, ZonedDateTime startDate, ZonedDateTime endDate) {
        ZonedDateTime nextDay = endDate.minusDays(1);
        ZonedDateTime previousDay = startDate.plusDays(1);

        for (Event event : events) {
            ZonedDateTime eventStart = DateUtils.parseAnyDate(event.getStartDate());
            ZonedDateTime eventEnd = DateUtils.parseAnyDate(event.getEndDate());

            // Records the line index under every covered date first, so getDateEventIndex below
            // can find it for each day.
            assignDateIndexes(event, eventStart, eventEnd);

            ZonedDateTime currentStartDate = DateUtils.isDateAfter(previousDay, eventStart) ? previousDay : eventStart;
            ZonedDateTime currentEndDate = DateUtils.isDateAfter(nextDay, eventEnd) ? eventEnd : nextDay;

            // Only true when the event's own start lies inside the window, so a clipped event gets
            // no start marker.
            boolean first = DateUtils.isSameDate(eventStart, currentStartDate);
            boolean allMembers = isForAllMembers(event);
            boolean last;

            while (!DateUtils.isDateAfter(currentStartDate, currentEndDate)) {
                int index = getDateEventIndex(event.getId(), currentStartDate);

                int startColumn = getEventColumn(event);
                // The value passed is the column from getEventColumn.
                event.setLineIndex(startColumn);

                last = DateUtils.isSameDate(currentStartDate, eventEnd);

                // On the event's last day the cursor becomes the exact end instant. isSpanningDate
                // then treats the day as a regular row, and the plusDays(1) at the bottom moves
                // past currentEndDate and ends the loop.
                if (last) {
                    currentStartDate = eventEnd;
                }

                boolean isSpanning = isSpanningDate(event, currentStartDate);
                Feed cellItem = findRowAt(cells, currentStartDate);

                // Spanning days only make sure a cell exists, built with the four-argument
                // constructor. No member row is filled for them; the header added below carries
                // the span.
                if (isSpanning) {
                    if (cellItem == null) {
                        cellItem = new Feed(currentStartDate, members.size(), true, true);
                        cells.put(currentStartDate, cellItem);
                    }
                } else {
                    // An existing dirty cell is reused with its group id reset to this day.
                    // Otherwise the cell on the same calendar day is looked up, or a new one is
                    // created.
                    if (cellItem != null && cellItem.isDirty()) {
                        cellItem.assignGroupId(currentStartDate);
                    } else {
                        ZonedDateTime existingKey = findOverlappingKey(cells, currentStartDate);
                        if (existingKey == null) {
                            cellItem = new Feed(currentStartDate, members.size(), isFreeDay(cells, currentStartDate));
                            cells.put(currentStartDate, cellItem);
                        } else {
                            cellItem = cells.get(existingKey);
                        }
                    }

                    FeedSection row = getOrCreateRow(cellItem, event.getUserIds(), currentStartDate);
                    // Offset 0 marks the first day, 1 the last and -1 any day between. When the
                    // first and last day coincide, first wins.
                    fillRow(event, row, allMembers, first ? 0 : (last ? 1 : -1));
                }

                // index is the line from dateEventIndexes, or -1 when this date has none.
                SectionHeader section = new SectionHeader(index, startColumn);
                section.setExpanded(isSpanning);

                if (!isSpanning) {
                    if (!event.isAllDay()) {
                        // Only timed events pass an hour; all-day events keep the header's default
                        // progress.
                        section.updateProgress(currentStartDate.getHour(), first);
                    }
                    section.setTitle(event.getId());
                }

                ZonedDateTime primaryId = null;
                ZonedDateTime secondaryId = null;

                // A primary id appears only on the start day and a secondary id only on the end
                // day; linkAdjacentCells relies on these nulls elsewhere.
                if (first) {
                    primaryId = currentStartDate;
                }

                if (last) {
                    secondaryId = currentStartDate;
                }

                section.setPrimaryId(primaryId);
                section.setSecondaryId(secondaryId);
                section.setStart(index);
                cellItem.addHeader(section);

                first = false;
                currentStartDate = currentStartDate.plusDays(1);
            }
        }
    }

    /**
     * Events dated on startDate or endDate are skipped, since both window bounds are excluded.
     * With a window of the 1st to the 8th, an event on the 8th adds nothing.
     */
    private void fillSingleDayEvents(List<Event> events, TreeMap<ZonedDateTime, Feed> cells, ZonedDateTime startDate, ZonedDateTime endDate) {
        for (Event event : events) {
            ZonedDateTime eventDate = DateUtils.parseAnyDate(event.getStartDate());

            if (DateUtils.isSameDate(startDate, eventDate) || DateUtils.isSameDate(endDate, eventDate)) {
                continue;
            }

            ZonedDateTime freeDay = findOverlappingKey(cells, eventDate);
            Feed cellItem;
            boolean allMembers = isForAllMembers(event);

            if (freeDay == null) {
                boolean isFree = isFreeDay(cells, eventDate);
                cellItem = new Feed(eventDate, members.size(), isFree);
                cells.put(eventDate, cellItem);
            } else {
                cellItem = cells.get(freeDay);
            }

            FeedSection row = getOrCreateRow(cellItem, event.getUserIds(), eventDate);

            // The loop position is the member's column in the row, so cells line up with the order
            // of members.
            for (int idx = 0; idx < members.size(); idx++) {
                MemberFamily member = members.get(idx);

                if (event.getUserIds().contains(member.getId())) {
                    row.replaceItem(idx, new FeedRow(cellFactory.fillRowForEmbers(event, allMembers, idx, -1)));
                    row.getGroup().addMember(member);
                }
            }
        }
    }

    /**
     * The line is chosen once per event and then written under each date key from start through
     * end. An id already present on a date keeps its earlier line.
     */
    private void assignDateIndexes(Event event, ZonedDateTime startDate, ZonedDateTime endDate) {
        int lineIndex = getEventLineIndex(event, startDate.plusDays(1), endDate);
        ZonedDateTime currentDate = startDate;

        while (!DateUtils.isDateAfter(currentDate, endDate)) {
            // The final day switches to the exact end instant, so the following plusDays(1) lands
            // after endDate and the loop stops.
            if (DateUtils.isSameDate(currentDate, endDate)) {
                currentDate = endDate;
            }

            String dateKey = DateUtils.formatDate("dd.MM.yyyy", currentDate);
            HashMap<String, Integer> eventIndexes = null;

            if (dateEventIndexes.containsKey(dateKey)) {
                eventIndexes = dateEventIndexes.get(dateKey);
            }

            if (eventIndexes == null) {
                eventIndexes = new HashMap<>();
                dateEventIndexes.put(dateKey, eventIndexes);
            }

            if (!eventIndexes.containsKey(event.getId())) {
                eventIndexes.put(event.getId(), lineIndex);
            }

            currentDate = currentDate.plusDays(1);
        }
    }

    /**
     * For each header of a cell, the group receives the header itself, a fresh copy built from its
     * start and end, or nothing. Expanded headers always get a copy. A non-expanded header on its
     * end day is attached directly and marked selected when the group has an entry for its title.
     * A header already selected is dropped, and any other goes on to a copy. On the start day, a
     * header with a matching entry is attached and pinned, and one not yet pinned is dropped. A
     * header on neither day is copied only when the group lies after the start or before the end.
     */
    private void linkAdjacentCells(FeedGroup group, ArrayList<SectionHeader> sections) {
        for (SectionHeader section : sections) {
            SectionHeader copy = new SectionHeader(section.getStart(), section.getEnd());

            if (!section.isExpanded()) {
                boolean sameDayEnd = section.getPrimaryId() != null && group.getGroupId().equals(section.getPrimaryId());
                boolean sameDayFinal = section.getSecondaryId() != null && group.getGroupId().equals(section.getSecondaryId());

                if (sameDayFinal) {
                    if (group.hasEntry(section.getTitle())) {
                        group.addHeader(section);
                        section.setSelected(true);
                        continue;
                    } else if (section.isSelected()) {
                        continue;
                    }
                } else if (sameDayEnd) {
                    if (group.hasEntry(section.getTitle())) {
                        group.addHeader(section);
                        section.setPinned(true);
                        continue;
                    } else if (!section.isPinned()) {
                        continue;
                    }
                } else {
                    if (!((section.getPrimaryId() != null && group.getGroupId().isAfter(section.getPrimaryId())) ||
                            (section.getSecondaryId() != null && group.getGroupId().isBefore(section.getSecondaryId())))) {
                        continue;
                    }
                }
            }

            group.addHeader(copy);
        }
    }

    /**
     * The offset comes from the first vararg, defaulting to -1. The member index is passed only
     * for events shared by all members, else -1. A factory exception is logged, and that member's
     * cell keeps its previous content.
     */
    private void fillRow(Event event, FeedSection row, boolean isGeneralEvent, Integer... position) {
        int index = 0;

        while (index < members.size()) {
            MemberFamily member = members.get(index);

            if (event.getUserIds().contains(member.getId())) {
                int offset = position.length > 0 ? position[0] : -1;
                int memberIndex = isGeneralEvent ? index : -1;

                Log.d("event", "fillRowForEmbers " + event.toString());

                try {
                    FeedRow cell = new FeedRow(cellFactory.fillRowForEmbers(event, isGeneralEvent, memberIndex, offset));
                    Log.d("cell", "fillRowForEmbers " + cell.toString());
                    row.replaceItem(index, cell);
                    row.getGroup().addMember(member);
                } catch (Exception e) {
                    Log.d("e", "fillRowForEmbers " + e.toString());
                }
            }

            ++index;
        }
    }

    /**
     * Looks up the events on the neighbouring lines of the same day and reads their columns, using
     * 0 when absent, then proposes the current column count. With 9 columns, a previous column of
     * 2 and a next of 3: 9 % 7 equals 2, so 10; then 10 % 7 equals 3, so 11. Nothing is stored if
     * the event already has a column.
     */
    private void assignColumn(String eventId, HashMap<String, Integer> indexes, int lineIndex) {
        String previousKey = findKeyByValue(indexes, lineIndex - 1);
        String nextKey = findKeyByValue(indexes, lineIndex + 1);
        int previousIndex = 0;
        int nextIndex = 0;

        if (previousKey != null && columnIndexByEvent.containsKey(previousKey)) {
            previousIndex = columnIndexByEvent.get(previousKey);
        }

        if (nextKey != null && columnIndexByEvent.containsKey(nextKey)) {
            nextIndex = columnIndexByEvent.get(nextKey);
        }

        int total = columnIndexByEvent.size();

        // Avoid sharing a column (modulo 7) with the neighbouring lines
        if (total % 7 == previousIndex % 7) {
            total++;
        }

        if (total % 7 == nextIndex % 7) {
            total++;
        }

        if (!columnIndexByEvent.containsKey(eventId)) {
            columnIndexByEvent.put(eventId, total);
        }
    }

    /**
     * Returns the stored column, or appends the next sequential number, so a column set earlier by
     * assignColumn takes precedence.
     */
    private int getEventColumn(Event event) {
        int total = columnIndexByEvent.size();

        if (!columnIndexByEvent.containsKey(event.getId())) {
            columnIndexByEvent.put(event.getId(), total);
        }

        return columnIndexByEvent.get(event.getId());
    }

    private int getEventLineIndex(Event event, ZonedDateTime start, ZonedDateTime end) {
        int maxIndex;

        if (!lineIndexByEvent.containsKey(event.getId())) {
            ZonedDateTime eventStart = DateUtils.parseAnyDate(event.getStartDate());
            String dateKey = DateUtils.formatDate("dd.MM.yyyy", eventStart);
            maxIndex = 0;

            if (dateEventIndexes.containsKey(dateKey)) {
                HashMap<String, Integer> indexes = dateEventIndexes.get(dateKey);
                Map.Entry<String, Integer> maxEntry = Collections.max(indexes.entrySet(), (e1, e2) -> compareByValue(e1, e2));
                maxIndex = maxEntry.getValue() + 1;
                int size = indexes.size();
                int index = 0;

                // Take the first free line below the highest one, else the next line after it
                while (index < maxEntry.getValue()) {
                    if (!indexes.containsValue(index)) {
                        maxIndex = index;
                        break;
                    }

                    index++;
                }

                assignColumn(event.getId(), indexes, maxIndex);
            }

            lineIndexByEvent.put(event.getId(), maxIndex);
        } else {
            maxIndex = lineIndexByEvent.get(event.getId());
        }

        return maxIndex;
    }

    /**
     * Boxed result used directly as the adUnitIds key.
     */
    private Integer adIndexFor(ZonedDateTime adDate, ZonedDateTime gridDate) {
        if (DateUtils.isSameDate(adDate, gridDate)) {
            return 0;
        }

        return 1;
    }

    /**
     * Returns the first match in HashMap iteration order, so with duplicate values the key chosen
     * is unspecified; a null value would throw.
     */
    private <K, V> K findKeyByValue(HashMap<K, V> map, V value) {
        for (K key : map.keySet()) {
            if (map.get(key).equals(value)) {
                return key;
            }
        }

        return null;
    }

    /**
     * Returns the stored key rather than the argument, so cells.get finds the entry even when the
     * times of day differ.
     */
    private ZonedDateTime findOverlappingKey(TreeMap<ZonedDateTime, Feed> cells, ZonedDateTime key) {
        for (Map.Entry<ZonedDateTime, Feed> entry : cells.entrySet()) {
            ZonedDateTime existingKey = entry.getKey();

            if (DateUtils.isSameDate(existingKey, key)) {
                return existingKey;
            }
        }

        return null;
    }

    /**
     * -1 signals that the event has no line recorded on that date.
     */
    private int getDateEventIndex(String eventId, ZonedDateTime date) {
        String dateKey = DateUtils.formatDate("dd.MM.yyyy", date);

        if (dateEventIndexes.containsKey(dateKey)) {
            HashMap<String, Integer> indexes = dateEventIndexes.get(dateKey);

            if (indexes != null && indexes.containsKey(eventId)) {
                return indexes.get(eventId);
            }
        }

        return -1;
    }

    /**
     * Collections2.filter returns a live view, so it is copied into a new list here.
     */
    private List<Event> filterMultiDay(List<Event> events) {
        return Lists.newArrayList(com.google.common.collect.Collections2.filter(events, event -> isMultiDaySafe(event)));
    }

    private Feed findRowAt(TreeMap<ZonedDateTime, Feed> cells, ZonedDateTime date) {
        for (Map.Entry<ZonedDateTime, Feed> entry : cells.entrySet()) {
            if (DateUtils.isSameDate(entry.getKey(), date)) {
                return entry.getValue();
            }
        }

        return null;
    }

    private List<Event> filterSingleDay(List<Event> events) {
        return Lists.newArrayList(com.google.common.collect.Collections2.filter(events, event -> isNotMultiDaySafe(event)));
    }

    /**
     * Reuses the cell's section for these users and date when one exists; otherwise it appends a
     * new one as wide as the member list.
     */
    private FeedSection getOrCreateRow(Feed cellItem, List<String> userIds, ZonedDateTime date) {
        FeedSection row = cellItem.findSection(userIds, date);

        if (row == null) {
            row = new FeedSection(date, members.size(), true);
            cellItem.addSection(row);
        }

        return row;
    }

    /**
     * toHours truncates, so an ad shown 59 minutes ago gives 0 and is not stale, while 60 minutes
     * gives 1 and is stale.
     */
    private boolean isAdStale(String adUnitId) {
        long timestamp = prefs.getLongValue(adUnitId);
        return TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - timestamp) >= 1;
    }

    /**
     * True on the same calendar day or exactly 14 days later. A date before selectedDate counts
     * negatively and never matches 14.
     */
    private boolean isAdDay(ZonedDateTime selectedDate, ZonedDateTime date) {
        return DateUtils.countUnitsBetween(ChronoUnit.DAYS, selectedDate, date) == 14 || DateUtils.isSameDate(selectedDate, date);
    }

    /**
     * A single member or none never counts as all members, so such events take the per-member
     * path.
     */
    private boolean isForAllMembers(Event event) {
        if (members == null) {
            return false;
        } else if (members.size() <= 1) {
            return false;
        } else if (event.getUserIds() == null) {
            return false;
        }

        for (MemberFamily member : members) {
            if (!event.getUserIds().contains(member.getId())) {
                return false;
            }
        }

        return true;
    }

    public void setMembers(List<MemberFamily> members) {
        this.members = members;
    }

    /**
     * Single-day events are placed first, so multi-day placement can reuse or reset their cells.
     * Both bounds are excluded from the filled range.
     */
    public FeedState buildGrid(List<String> hiddenDates, List<Event> events, ZonedDateTime startDate, ZonedDateTime endDate, ZonedDateTime selectedDate, ZonedDateTime adDate) {
        ZonedDateTime previousDay = startDate;

        TreeMap<ZonedDateTime, Feed> cells = new TreeMap<>();
        List<Event> singleDayEvents = filterSingleDay(events);

        fillSingleDayEvents(singleDayEvents, cells, startDate, endDate);

        List<Event> multiDayEvents = filterMultiDay(events);

        fillMultiDayEvents(multiDayEvents, cells, startDate, endDate);

        ZonedDateTime extendedEndDate = endDate.minusDays(1);

        // Adds an empty free cell for every day between startDate and endDate (both excluded)
        // that still has none.
        while (true) {
            previousDay = previousDay.plusDays(1);

            if (DateUtils.isDateAfter(previousDay, extendedEndDate)) {
                break;
            }

            if (isFreeDay(cells, previousDay)) {
                cells.put(previousDay, new Feed(previousDay, members.size(), true));
            }
        }

        List<FeedGroup> groups = new ArrayList<>();
        List<List<FeedRow>> data = new ArrayList<>();
        // Iterates a sorted copy of the keys; hidden dates are dropped by their "dd.MM.yyyy" form.
        Set<ZonedDateTime> sortedDates = new TreeSet<>(cells.keySet());
        ZonedDateTime today = DateUtils.getStartOfToday();

        Timber.tag("max").d("buildGridCells %s", hiddenDates);

        int todayIndex = -1;
        int selectedIndex = -1;
        int index = 0;

        for (ZonedDateTime key : sortedDates) {
            String sKey = DateUtils.formatDate("dd.MM.yyyy", key);
            Timber.tag("sKey").d("buildGridCells %s", sKey);

            if (hiddenDates.contains(sKey)) {
                continue;
            }

            Feed cellItem = cells.get(key);

            // Orders a day's sections by their group timestamps before flattening.
            Collections.sort(cellItem.getSections(), (one, other) -> compareByDate(one, other));

            // With an ad date of the 1st, the 1st takes unit key 0. The 15th, 14 days later, takes
            // key 1 and is flagged as the last ad row. The ad section copies the first section's
            // group id and width.
            if (adDate != null && isAdDay(adDate, key)) {
                String adUnitId = this.adUnitIds.get(adIndexFor(adDate, key));

                if (isAdStale(adUnitId)) {
                    boolean isLastAdRow = DateUtils.countUnitsBetween(ChronoUnit.DAYS, adDate, key) == 14;
                    FeedSection anyRow = cellItem.getSections().get(0);
                    cellItem.addSection(new FeedSection(anyRow.getGroup().getGroupId(), adUnitId, anyRow.getItems().size(), isLastAdRow));
                }
            }

            for (int position = 0; position < cellItem.getSections().size(); ++position) {
                FeedSection currentRow = cellItem.getSections().get(position);
                FeedGroup group = currentRow.getGroup();
                ZonedDateTime sectionDate = group.getGroupId();

                // index counts flattened sections, so todayIndex is the position of the first
                // section dated today in data and groups.
                if (DateUtils.isSameDate(sectionDate, today) && todayIndex == -1) {
                    todayIndex = index;
                }

                // An exact instant match overrides an earlier same-day match, but only the first
                // same-day section is taken otherwise.
                if (selectedDate != null && DateUtils.isSameDate(sectionDate, selectedDate) && (sectionDate.equals(selectedDate) || selectedIndex == -1)) {
                    selectedIndex = index;
                }

                if (cellItem.getHeaderCount() > 0) {
                    linkAdjacentCells(group, cellItem.getHeaders());
                }

                // Within a day, the count is the section's position; only the first section is
                // visible and only the last is pinned.
                group.setCount(position);
                group.setVisible(position == 0);
                group.setPinned(position == cellItem.getSections().size() - 1);
                groups.add(group);
                data.add(currentRow.getItems());
                ++index;
            }
        }

        FeedState state = new FeedState();
        state.setMembers(members);
        state.setSections(data);
        state.setHeaders(groups);
        // Total carries today's position, or -1 when today is not in the grid.
        state.setTotal(todayIndex);

        return state;
    }

    /**
     * Walks from startDate to endDate inclusive, one blank row per member for each visible day.
     * entryIndex advances for hidden days but not for ad rows, so todayIndex counts calendar days
     * from startDate.
     */
    public FeedState buildWeekGrid(List<String> hiddenDates, ZonedDateTime startDate, ZonedDateTime endDate, boolean loadAds, ZonedDateTime selectedDate) {
        ZonedDateTime currentDate = startDate;
        List<List<FeedRow>> data = new ArrayList<>();
        List<FeedGroup> groups = new ArrayList<>();
        int entryIndex = 0;
        int todayIndex = -1;
        ZonedDateTime today = DateUtils.getStartOfToday();

        while (!DateUtils.isDateAfter(currentDate, endDate)) {
            String sKey = DateUtils.formatDate("dd.MM.yyyy", currentDate);
            Log.d("sKey", "buildGridCells " + sKey);

            if (hiddenDates != null && hiddenDates
                    .contains(sKey)) {
                ++entryIndex;
            } else {
                FeedGroup sectionDays = new FeedGroup();
                sectionDays.setGroupId(currentDate);
                sectionDays.setPinned(true);
                List<FeedRow> sectionCells = new ArrayList<>();

                for (int position = 0; position < members.size(); ++position) {
                    sectionCells.add(new FeedRow());
                }

                // todayIndex is only recorded when ads are requested; otherwise it stays -1.
                if (loadAds && DateUtils.isSameDate(currentDate, today) && todayIndex == -1) {
                    todayIndex = entryIndex;
                }

                groups.add(sectionDays);
                data.add(sectionCells);

                // The ad row follows its day row as a separate collapsed group. It is flagged as
                // loading only on the day 14 days after selectedDate.
                if (selectedDate != null && isAdDay(selectedDate, currentDate)) {
                    String adUnitId = adUnitIds.get(adIndexFor(selectedDate, currentDate));

                    if (isAdStale(adUnitId)) {
                        List<FeedRow> cells = new ArrayList<>();
                        FeedGroup sectionAdDate = new FeedGroup();
                        sectionAdDate.setGroupId(currentDate);
                        sectionAdDate.setVisible(true);
                        sectionAdDate.setCollapsed(true);
                        sectionAdDate.setPinned(false);
                        sectionAdDate.setLoading(DateUtils.countUnitsBetween(ChronoUnit.DAYS, selectedDate, currentDate) == 14);

                        cells.add(new FeedRow(adUnitId, sectionCells.size()));
                        data.add(cells);
                        groups.add(sectionAdDate);
                    }
                }

                ++entryIndex;
            }

            currentDate = currentDate.plusDays(1);
        }

        FeedState state = new FeedState();
        state.setMembers(members);
        state.setTotal(todayIndex);
        state.setSections(data);
        state.setHeaders(groups);

        return state;
    }

    /**
     * Empties the per-event line and per-date index caches so the next build assigns lines afresh.
     */
    public void clearCaches() {
        lineIndexByEvent.clear();
        dateEventIndexes.clear();
    }
}
