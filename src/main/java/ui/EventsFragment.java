/*
 * Shows a grid of family members' calendar events laid out by date, loading windows of dates
 * through CalendarViewModel and drawing them with CalendarGridAdapter. onViewCreated wires the
 * LiveData observers, creates the adapter, asks for the user and a first one-month range, and
 * registers for RxBus events. The observers then push user, family, member and FeedState updates
 * into the adapter and the toolbar title. Paginate calls onLoadMore for later dates and the scroll
 * listener calls onLoadPrevious for earlier ones; both build GetCalendarListParameters with a
 * LoadMode that onGridChanged reads back to restore the scroll position. The isLoadingNext and
 * isLoadingHistory flags, written by both the loaders and the observers, keep requests from
 * overlapping.
 */
package ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Iterables;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hwangjr.rxbus.thread.EventThread;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.event.parameter.GetCalendarListParameters;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.FamilyRoleMember;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.User;
import com.evveria.app.ui.main.MainActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.RxBus;
import app.ui.binding.GridAgendaCalendarFragmentBinding;
import org.threeten.bp.ZonedDateTime;
import listener.ItemClickListener;
import errors.ErrorDetails;
import app.feed.FeedGroup;
import app.feed.FeedRow;
import app.feed.FeedState;
import app.feed.LoadMode;
import timber.log.Timber;
import app.navigation2.EventNavigator;
import com.paginate.Paginate;
import app.tour.ShowcaseFragment;
import app.util.AnalyticsHelper;
import app.util.AppPreferences;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Takes grid clicks, the date picker result and Paginate's forward-paging callbacks.
 */
public class EventsFragment extends ShowcaseFragment implements
        ItemClickListener,
        DatePickerDialog.OnDateSetListener,
        Paginate.Callbacks {

    /**
     * Set from outside through FragmentFieldSetter and passed to CalendarGridAdapter in
     * onViewCreated.
     */
    AppPreferences eventRepository;

    /**
     * Set through FragmentFieldSetter; used for the title layout, the date dialog and every
     * navigation on click.
     */
    EventNavigator navigator;

    AnalyticsHelper rootRouter;

    /**
     * Family name for the toolbar title; kept so bindTitleView can apply it once the title view
     * exists. It may be null when the user has no families.
     */
    private String Title;

    private GridAgendaCalendarFragmentBinding binding;

    private AppCompatTextView titleView;
    private Paginate scrollHelper;
    private AppCompatImageView agendaModeView;
    private CalendarGridAdapter gridAdapter;
    /**
     * Captured once at construction, so scrollToToday uses the day the fragment was created.
     */
    private final Calendar today = Calendar.getInstance();
    /**
     * Added in onResume and removed in onPause, so it only runs while the fragment is resumed.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            super.onScrollStateChanged(recyclerView, newState);

            // The Today button is checked again only once scrolling settles; any exception is
            // recorded rather than thrown.
            if(newState == RecyclerView.SCROLL_STATE_IDLE) {

               try {
                   updateTodayButtonStatic(EventsFragment.this);

                } catch (Exception e) {
                   FirebaseCrashlytics.getInstance().recordException(e);
               }
            }
        }

        /**
         * Paging back to earlier dates: Paginate pages forward only, so scrolling up to within 10
         * rows of the top asks for the weeks before the grid here.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // dy < 0 means scrolling up. hasLoadedAllPreviousItems is always false, so only the
            // two loading flags can block the request.
            if (dy < 0 && layoutManager != null && layoutManager.findFirstVisibleItemPosition() <= 10
                    && !isLoadingPrevious() && !hasLoadedAllPreviousItems()) {
                onLoadPrevious();
            }
        }

    };

    /**
     * Last date picked in the dialog; it seeds the next dialog.
     */
    private final Calendar selectedDate = Calendar.getInstance();
    private CalendarViewModel viewModel;

    /**
     * Must be set through FragmentFieldSetter before onViewCreated, which builds the
     * ViewModelProvider with it.
     */
    ViewModelProvider.Factory viewModelFactory;
    private boolean isLoadingNext;
    private boolean isLoadingHistory;
    /**
     * -1 means no offset recorded. visibleDateOrDefault stores the top pixel of the first fully
     * visible cell here, and onGridChanged clears it.
     */
    int scrollTopOffset  =-1;

    /**
     * Wired in onViewCreated so that getCellsLoading drives isLoadingHistory and getMoreLoading
     * drives isLoadingNext.
     */
    private Observer<Boolean> loadingObserver() {
        return this::setLoadingHistory;
    }

    private Observer<Boolean> historyLoadingObserver() {
        return this::setLoadingNext;
    }

    private Observer<User> userObserver() {
        return this::onUserLoaded;
    }

    private Observer<ErrorDetails> calendarStateObserver() {
        return this::onCalendarState;
    }

    private Observer<List<Family>> familiesObserver() {
        return this::onFamiliesLoaded;
    }

    private Observer<List<MemberFamily>> membersObserver() {
        return this::handleMembersLoaded;
    }

    private Observer<List<MemberFamily>> memberUpdatesObserver() {
        return this::updateMembers;
    }

    private Observer<FeedState> gridObserver() {
        return this::onGridChanged;
    }

    /**
     * Asks the view model for members starting at index 0; runs after every non-null user.
     */
    private void resetPaging() {
        viewModel.loadMembersAt(0);
    }

    /**
     * Today counts as visible when state.getTotal(), the row the adapter marks as selected, lies
     * within the visible rows. For example, rows 5 to 12 visible with total 8 hides the button.
     * With null state the button is shown. With a non-linear layout manager nothing changes.
     */
    private void updateTodayButton() {
            RecyclerView.LayoutManager layoutManager = binding.gridAgenda.getRowHeaderRecyclerView().getLayoutManager();

            if(layoutManager instanceof LinearLayoutManager) {

                LinearLayoutManager l = ((LinearLayoutManager)layoutManager);

                int firstVisiblePosition = l.findFirstVisibleItemPosition();
                int lastVisiblePosition = l.findLastVisibleItemPosition();

                FeedState state = viewModel.getGridData().getValue();

                boolean todayIsVisible =
                        state != null && state.getTotal() >= firstVisiblePosition &&
                        state.getTotal() <= lastVisiblePosition;

                binding.scrollToTodayButton.setVisibility(todayIsVisible ? View.GONE : View.VISIBLE);


            }
    }

    /**
     * The bar is made visible but transparent and only fades in after 500 ms. If onGridChanged
     * hides it sooner, it never appears. Cancelling first makes a repeated call restart the fade.
     */
    private void fadeInProgress() {

        binding.contentLoadingBar.setVisibility(View.VISIBLE);
        binding.contentLoadingBar.setAlpha(0F);

        binding.contentLoadingBar.animate().cancel();
        binding.contentLoadingBar.animate().alpha(1F).setStartDelay(500).start();
    }

    private View createTitleView() {
        return navigator.getMainView(getActivity(), R.layout.layout_toolbar_family_title);
    }

    @Override
    public int getTitleRes() {
        return R.string.events;
    }

    /**
     * Lets the anonymous scroll listener reach the private method.
     */
    static void updateTodayButtonStatic(EventsFragment fragment) {
        fragment.updateTodayButton();
    }


    public static EventsFragment newInstance() {

        Bundle args = new Bundle();

        EventsFragment fragment = new EventsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Paginate checks this before calling onLoadMore; it is true while either load is running.
     */
    @Override
    public boolean isLoading() {
        return isLoadingNext  || isLoadingHistory;
    }

    /**
     * Covers now through one month later, for example the 10th of one month to the 10th of the
     * next.
     */
    private void loadInitialPage() {

        // create date for today
        ZonedDateTime startDate = ZonedDateTime.now();
        ZonedDateTime endDate = startDate.plusMonths(1);
        viewModel.setDateRange(startDate, endDate, true);

    }

    /**
     * Same one-month span as loadInitialPage, starting at the given date.
     */
    private void loadPageAt(ZonedDateTime startDate) {
        ZonedDateTime endDate = startDate.plusMonths(1);
       viewModel.setDateRange(startDate, endDate, true);
    }

    /**
     * Id of the first member whose role equals the CREATOR value, or an empty string if no member
     * matches.
     */
    private String currentMemberId() {
        MemberFamily member = Iterables.tryFind(gridAdapter.getMembers(), m -> isFamilyOwner(m)).orNull();
        if (member!= null) return member.getId();
        return "";
    }

    /**
     * Today at 00:00, built through DateUtils.
     */
    private ZonedDateTime currentDateRange() {

        return DateUtils.createDateTime(
                ZonedDateTime.now().getYear(),
                ZonedDateTime.now().getMonthValue(),
                ZonedDateTime.now().getDayOfMonth(),
                0, 0
        );
    }

    /**
     * Finds the first fully visible row of the cell list, records its top in scrollTopOffset, and
     * returns that row header's group id. It returns now when the adapter, list, layout manager,
     * header or group id is missing, or when any exception is thrown.
     * findFirstCompletelyVisibleItemPosition gives -1 when no row is fully visible.
     */
    private ZonedDateTime visibleDateOrDefault() {

        try {

            if (null == gridAdapter ) return ZonedDateTime.now();

            int columnIndex = gridAdapter.getSelectedPosition();

            if (binding.gridAgenda.getCellRecyclerView() == null
                    || binding.gridAgenda.getCellRecyclerView().getLayoutManager() == null) {
                return ZonedDateTime.now();
            }

            LinearLayoutManager layoutManager =
                    ((LinearLayoutManager) binding.gridAgenda.getCellRecyclerView().getLayoutManager());
            columnIndex = layoutManager != null ? layoutManager.findFirstCompletelyVisibleItemPosition() : columnIndex;

            View fromView = layoutManager!= null ? layoutManager.findViewByPosition(columnIndex) : null;

            if (fromView != null) {
                scrollTopOffset = fromView.getTop();
            }

            if (gridAdapter == null || gridAdapter.getRowHeader(columnIndex) == null
                    || gridAdapter.getRowHeader(columnIndex).getGroupId() == null)  return ZonedDateTime.now();


            return gridAdapter.getRowHeader(columnIndex).getGroupId();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return ZonedDateTime.now();
    }

    /**
     * Both helpers assume the adapter already has at least one row header.
     */
    private ZonedDateTime firstDateOfGrid() {
        return gridAdapter.getFirstRowHeader().getGroupId();
    }

    private ZonedDateTime lastDateOfGrid() {
        return gridAdapter.getLastRowHeader().getGroupId();
    }


    /**
     * Calendar months are 0-based and are passed through as they are. onDateSet adds 1 only when
     * it builds the load date.
     */
    private void showDatePicker(Calendar selectedDate) {
        navigator.showDateDialog(getFragmentManagerSafe(), getContext(),
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH),
                this);
    }

    /**
     * Rebuilt after every grid change. onLoadMore fires when the list comes within 10 items of its
     * end, and no loading row is appended.
     */
    private void createScrollHelper() {
        scrollHelper = Paginate.with(
                binding.gridAgenda.getCellRecyclerView(),
                this)
                .setLoadingTriggerThreshold(10)
                .addLoadingListItem(false)
                .build();
    }

    /**
     * Sets the text only when Title is non-empty. Tapping the title opens the family overview, and
     * the mode icon goes to onAgendaModeClicked.
     */
    private void bindTitleView(View layout) {
        titleView = (AppCompatTextView) layout.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(this.Title)) {
            this.titleView.setText(this.Title);
        }

        titleView.setOnClickListener(this::onTitleClicked);

        agendaModeView = (AppCompatImageView) layout.findViewById(R.id.iv_mode_agenda);
        {
            agendaModeView.setImageResource(2131231338);
            agendaModeView.setOnClickListener(this::onAgendaModeClicked);
        }
    }

    /**
     * Inclusive range check between the first and last row header dates; a null date is never
     * visible.
     */
    private boolean isDateVisible(ZonedDateTime date) {
        ZonedDateTime lastDate = gridAdapter.getLastRowHeader().getGroupId();
        ZonedDateTime firstDate = gridAdapter.getFirstRowHeader().getGroupId();
        return date != null && !date.isAfter(lastDate) && !date.isBefore(firstDate);
    }

    private static boolean isFamilyOwner(MemberFamily m) {
         return (FamilyRoleMember.CREATOR.getValue().equals(m.getRole()) );
    }

    private void onTitleClicked(View view) {
        navigator.openFamilyOverview(getActivity());
    }

    /**
     * Casts the host to MainActivity, so any other host activity makes this throw.
     */
    private void onAgendaModeClicked(View view) {

        if (getActivity() != null) {
            ((MainActivity)getActivity()).logoutAndRefresh();
        }
    }

    /**
     * With the tour done, it requests the first month only while the adapter has no members, then
     * always reloads around today. Otherwise it loads one month from today. The grid is shown in
     * both cases.
     */
    private void handleMembersLoaded(List<MemberFamily> members) {

        if (isTourCompleted()) {
            if (gridAdapter.getMemberCount() == 0) {

                loadInitialPage();
            }

            loadEvents(true, currentDateRange());

        } else {
            loadPageAt(currentDateRange());
        }

        binding.gridAgenda.setVisibility(View.VISIBLE);
    }

    private void updateMembers(List<MemberFamily> members) {
        gridAdapter.setMembers(members);
    }

    /**
     * Keeps the view in place after reloads. For PAGE_HISTORY the current row moves down by
     * feed.getPage(): at row 3 with a page of 14 it scrolls to 17. REFRESH scrolls to
     * feed.getTotal(). PAGE_MORE does not scroll.
     */
    private void onGridChanged(FeedState feed) {
        int height = (int) getResources().getDimension(R.dimen.event_header_size);
        int old_date = -1;

        Log.d("","observeGrid " + feed.getMode());

        // keep the current position when older pages are prepended
        if(feed.getMode() == LoadMode.PAGE_HISTORY) {
            old_date = binding.gridAgenda.getRowPosition();
            old_date = old_date + feed.getPage();
        } else if (feed.getMode() == LoadMode.REFRESH) {
            old_date = feed.getTotal();
        }

        // This selected row is also what scrollToToday jumps to and what updateTodayButton
        // compares against.
        gridAdapter.setSelectedPosition(feed.getTotal());

        gridAdapter.setItems(feed.getMembers(), feed.getHeaders(), feed.getSections());

        Log.d("scrollPosition","observeGrid " + old_date);

        if(old_date!= -1) {
            binding.gridAgenda.scrollToRowPosition(old_date, height);
        }

        updateTodayButton();
        // Paginate is rebuilt on the new items so its end-of-list threshold counts the current
        // rows.
        createScrollHelper();

        scrollTopOffset = -1;

        // Cancelling stops a pending fadeInProgress from bringing the bar back after it is hidden.
        binding.contentLoadingBar.animate().cancel();
        binding.contentLoadingBar.setVisibility(View.GONE);
    }

    private void setLoadingHistory(Boolean is_loading) {
        this.isLoadingHistory = is_loading;
    }

    private void setLoadingNext(Boolean is_loading) {
        this.isLoadingNext = is_loading;
    }

    /**
     * Null users are ignored. The title is the first family's name, or null. If no title view
     * exists yet, one is built only while the fragment is visible.
     */
    private void onUserLoaded(final User user) {
        if (user != null) {
            this.Title = (user.getFamilies() != null && user.getFamilies().size() > 0)
                    ? user.getFamilies().get(0).getName() : null;

            if (this.titleView != null) {
                this.titleView.setText(this.Title);
            } else if(isVisible()) {
                bindTitleView(createTitleView());
            }

            resetPaging();
        }
    }

    /**
     * Clears both loading flags and hides the bar first. The anchor comes from the "scroll" extra
     * and falls back to the visible date when it does not parse or lies outside the loaded range.
     * Only code 1 reloads around the anchor; any other code loads a month from today.
     */
    private void onCalendarState(ErrorDetails state) {

        isLoadingNext = false;
        isLoadingHistory = false;
        binding.contentLoadingBar.setVisibility(View.GONE);

        ZonedDateTime anchor = DateUtils.parseAnyDate(state.getExtra("scroll"));

        if (anchor == null || !isDateVisible(anchor)) {
            anchor = visibleDateOrDefault();
        }

        if(state.code == 1) {
            loadEvents(true, anchor);
        } else {
            loadPageAt(currentDateRange());
        }
    }

    /**
     * A null or empty list changes nothing; otherwise the first family supplies both the title and
     * the grid members.
     */
    private void onFamiliesLoaded(List<Family> families) {
        if (families != null && families.size() > 0) {
            Family family = families.get(0);
            Title = family.getName();
            if (this.titleView != null) {
                this.titleView.setText(Title);
            }

            gridAdapter.setMembers(families.get(0).getMembers());
        }
    }

    private void setLoadingVisibility(Boolean loading) {

        binding.contentLoadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Adapter callback. A non-null row reloads around the header at the grid's current row
     * position and then passes the row to setQuery.
     */
    private void onScrollTarget(int position, String row) {

        Log.d("unit","isAdsFailTimeExpired " + row);

        if(row != null) {
            int column = binding.gridAgenda.getRowPosition();
            FeedState feed = viewModel.getGridData().getValue();
            FeedGroup group = feed.getHeaders().get(column);
            loadEvents(true, group.getGroupId());

            viewModel.setQuery(row);
        }
    }

    private void onTodayClicked(View view) {
        scrollToToday();
    }

    private void onCalendarClicked(View view) {
        showDatePicker(selectedDate);
    }

    /**
     * Requests the two weeks before the first grid date, for example the 1st to the 15th when the
     * grid starts on the 15th. The flag is set before the call so repeated triggers are ignored.
     * It then takes the result of loadEvents, so false frees it at once and skips the progress
     * bar.
     */
    private void loadHistory() {

        if (this.isLoadingHistory)
            return;

        isLoadingHistory = true;

        // load the period before the first date of the grid
        ZonedDateTime firstDate = firstDateOfGrid();
        ZonedDateTime earlyDate = firstDate.minusWeeks(2);

        GetCalendarListParameters.Builder parameters = GetCalendarListParameters.newBuilder()
                .order("start_date").maxStartDate(firstDate)
                .mode(LoadMode.PAGE_HISTORY)
                .minStartDate(earlyDate);

        if(isLoadingHistory = viewModel.loadEvents(parameters.build())) {

            fadeInProgress();
        }
    }

    /**
     * A reset loads from four days before to ten days after scrollDate as REFRESH, for example the
     * 16th to the 30th for the 20th. Otherwise it loads from the last grid date to two weeks later
     * as PAGE_MORE. A non-reset call is dropped while loading, but a reset always runs. scrollDate
     * may be null only without reset, as onLoadMore passes it.
     */
    private void loadEvents(boolean reset, ZonedDateTime scrollDate) {

        if (this.isLoadingNext  && !reset)
            return;

        isLoadingNext = true;

        // a reset loads around the scroll date, otherwise the period after the last date
        ZonedDateTime lastDate = reset ? scrollDate.minusDays(4) :
                lastDateOfGrid();

        ZonedDateTime nextDate = reset ? scrollDate.plusDays(10):
                lastDate.plusWeeks(2);

        GetCalendarListParameters.Builder calendarOptions = GetCalendarListParameters.newBuilder()
                .order("start_date")
                .mode(reset ? LoadMode.REFRESH: LoadMode.PAGE_MORE)
                .maxStartDate(nextDate)
                .scrollTo(scrollDate)
                .minStartDate(lastDate);

        // As in loadHistory, the flag takes the request result, so false clears it and skips the
        // progress bar.
        if(isLoadingNext = viewModel.loadMoreEvents(calendarOptions.build()))
        {
            fadeInProgress();
        }

    }

    /**
     * With a selected row (0 or more) it scrolls there. Otherwise it reloads around the stored
     * today date, adding 1 to the 0-based Calendar month.
     */
    public void scrollToToday() {

        if (this.gridAdapter.getSelectedPosition() >= 0) {
            int height = (int) getResources().getDimension(R.dimen.event_header_size);
            binding.gridAgenda.scrollToRowPosition(this.gridAdapter.getSelectedPosition(), height);

        } else {
            loadEvents(true, DateUtils.createDate(
                    today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH) + 1,
                    today.get(Calendar.DAY_OF_MONTH)));
        }
        binding.scrollToTodayButton.setVisibility(View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GridAgendaCalendarFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Always false, so backward paging is limited only by the loading flags.
     */
    public boolean hasLoadedAllPreviousItems() {
        return false;
    }

    public boolean isLoadingPrevious() {
        return isLoadingNext || isLoadingHistory;
    }

    @Override
    public void onLoadMore() {
        loadEvents(false, null);
    }

    public void onLoadPrevious() {
        loadHistory();
    }

    /**
     * Always false, so Paginate keeps asking for more whenever the end is near and nothing is
     * loading.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return false;
    }

    /**
     * x is the member column and y the row. Columns at or past the member count are ignored. A
     * cell holding an event opens it; an empty cell opens compose at that row's time.
     */
    @Override
    public void onCellClicked(RecyclerView.ViewHolder holder, int x, int y) {
        Timber.tag("GRID").d("onCellClicked c= " + x + ",r=" + y);

        if (x >= gridAdapter.getMemberCount()) return;

        FeedRow feedRow = gridAdapter.getCell(x, y);

        if (feedRow != null && feedRow.getKey() != null) {
            navigator.openEventConfig(getActivity(), this, feedRow.getKey().getId());
            return;
        }

        MemberFamily memberFamily = gridAdapter.getMember(x);
        FeedGroup feedRange = null;
        ZonedDateTime rangeDate = null;

        // Rows past the end add hours to the last header: with 24 rows, y 26 gives 26 - 23 = 3, so
        // the last time plus 3 hours. y equal to the row count takes the other branch.
        if (y > gridAdapter.getRowCount()) {
            // past the last row: the last header's time plus the overflow
            FeedGroup lastRange = gridAdapter.getLastRowHeader();
            int diff = y - (gridAdapter.getRowCount() - 1);

            rangeDate = lastRange.getGroupId().plusHours(diff);
        } else {
            feedRange = gridAdapter.getRowHeader(y);
            rangeDate = feedRange != null ? feedRange.getGroupId() : null;
        }

        if (rangeDate != null) {
            // Date, hours and minutes, followed by an offset written as four digits without a
            // colon, as XXXX gives.
            String initialDate_Text = DateUtils.formatDate("yyyy-MM-dd'T'HH:mmXXXX", rangeDate);
            navigator.openEventComposeAtTime(getActivity(), this, memberFamily.getId(), initialDate_Text);
        }
    }

    @Override
    public void onColumnHeaderClicked(RecyclerView.ViewHolder holder, int columnIndex) {

        // The column just after the last member is the family label column.
        if (columnIndex == gridAdapter.getMemberCount()) // is header label / family name
        {
            // select family
            navigator.openFamily(getActivity());

        } else {
            MemberFamily family = gridAdapter.getMember(columnIndex);

            // No member available
            if (family == null) return;

            // Passes the family id, the tapped member's id and the creator's id, which may be an
            // empty string.
            navigator.openFamilyWithMembers(getActivity(), viewModel.getFamilyId(), family.getId(), currentMemberId());
        }

    }

    /**
     * The picker's month is 0-based. It is stored in selectedDate as it is and converted to
     * 1-based for the load.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        selectedDate.set(year, month, day);

        loadEvents(true, DateUtils.createDate(year, month + 1, day));
    }

    /**
     * Codes -1 and 3 reload members from that code, 1 reloads members, and 2 reloads the user; any
     * other code does nothing. RxBus delivers on the main thread.
     */
    @SuppressWarnings("unused")
    @Subscribe(tags = {@Tag("refresh_members")}, thread = EventThread.MAIN_THREAD)
    public void refreshMembers(ErrorDetails state) {

        if (state.code == -1
                || state.code == 3) {
            viewModel.loadMembersAt(state.code);
        }

        if (state.code == 1) {
            viewModel.loadMembers();
        } else if (state.code == 2) {
            viewModel.loadUser(true);
        }
    }

    /**
     * The state payload is ignored; the user is always reloaded.
     */
    @SuppressWarnings("unused")
    @Subscribe(tags = {@Tag("refresh_user")}, thread = EventThread.MAIN_THREAD)
    public void refreshUser(ErrorDetails state) {
        viewModel.loadUser(true);
    }

    @SuppressWarnings("unused")
    @Subscribe(tags = {@Tag("new_family")}, thread = EventThread.MAIN_THREAD)
    public void onNewFamily(ErrorDetails state) {
        viewModel.loadUser(false);
    }

    @Override
    public void onTourStarted() {
        super.onTourStarted();

        bindTitleView(createTitleView());

    }

    /**
     * Pairs with onPause, so the listener is never added twice.
     */
    @Override
    public void onResume() {
        super.onResume();

        binding.gridAgenda.getCellRecyclerView().addOnScrollListener(scrollListener);
    }

    @Override
    public void onPause() {
        super.onPause();

        binding.gridAgenda.getCellRecyclerView().removeOnScrollListener(scrollListener);
    }

    /**
     * Matches the register in onViewCreated; a failure is recorded rather than thrown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
           FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The observers are added before gridAdapter exists. LiveData delivers only once the view
     * lifecycle is started, which comes after this method has set the adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(CalendarViewModel.class);


        viewModel.getUser().observe(getViewLifecycleOwner(), userObserver());
        viewModel.getMembers().observe(getViewLifecycleOwner(), membersObserver());
        viewModel.getGridData().observe(getViewLifecycleOwner(), gridObserver());
        viewModel.getMembersAll().observe(getViewLifecycleOwner(), memberUpdatesObserver());
        viewModel.getCellsLoading().observe(getViewLifecycleOwner(), loadingObserver());
        viewModel.getMoreLoading().observe(getViewLifecycleOwner(), historyLoadingObserver());
        viewModel.getFamilies().observe(getViewLifecycleOwner(), familiesObserver());
        viewModel.getCellRefresh().observe(getViewLifecycleOwner(),calendarStateObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::setLoadingVisibility);

        // init adapter
        gridAdapter = new CalendarGridAdapter(getContext(), eventRepository, this, this::onScrollTarget);
        binding.gridAgenda.setAdapter(gridAdapter);

        // Starts the adapter with empty lists so it has data before the first FeedState arrives.
        gridAdapter.setItems(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());


        binding.gridAgenda.setIgnoreSelectionColors(true);

        // load current user data and family details
        viewModel.loadUser(false);

        // Requested right away, without waiting for the user or members to load.
        loadInitialPage();

        // setup event bus
        try {
            RxBus.get().register(this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        binding.scrollToTodayButton.setOnClickListener(this::onTodayClicked);
        binding.goToButton.setOnClickListener(this::onCalendarClicked);
    }

}
