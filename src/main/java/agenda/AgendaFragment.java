/*
 * Shows a member's agenda as a sectioned, scrollable list of events that is paged in both
 * directions from the start of today and kept in step with a view model. loadOlder asks the view
 * model for pages in ascending start order from a minimum start, and the results land in
 * onOlderLoaded and are appended. loadNewer asks for pages in descending start order up to a
 * maximum start, and the results land in onNewerLoaded and are prepended. The loading flags,
 * reachedStart, reachedEnd and pendingPosition are shared by the scroll, pull-to-refresh, Paginate
 * and bus callbacks, and they decide whether a new request may start. Item actions from the
 * adapter open screens, toggle subscriptions or start one of two delete dialogs, whose answers
 * come back through observers.
 */
package agenda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hwangjr.rxbus.thread.EventThread;
import com.muehlemann.evveria.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.evveria.app.data.base.Event;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.event.parameter.DeleteParametersEvent;
import com.evveria.app.data.event.parameter.GetAgendaListParameters;
import com.evveria.app.data.event.parameter.GetEventsListParameters;
import com.evveria.app.data.event.parameter.PostParametersSubscriptionEvent;
import com.evveria.app.data.event.response.EventListResponse;
import com.evveria.app.data.user.model.User;

import app.adapters.EventListAdapter;
import com.google.common.primitives.Ints;
import app.ui.binding.EventsFragmentBinding;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import app.di3.AppFlags;
import errors.ErrorDetails;
import com.hwangjr.rxbus.RxBus;
import app.functions.ValueCallback;
import app.navigation2.EventNavigator;
import com.paginate.Paginate;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import app.ui.sheet.ConfirmSheet;
import app.ui.sheet.OptionSelectorSheet;
import org.threeten.bp.ZonedDateTime;
import app.tour.Constants;
import tour.EndlessScrollListener;
import app.tour.ItemAction;
import app.tour.ShowcaseFragment;
import app.util.AppPreferences;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AgendaFragment extends ShowcaseFragment implements ValueCallback<ItemAction>, Paginate.Callbacks,
        SwipyRefreshLayout.OnRefreshListener, EndlessScrollListener.Callback {
    /**
     * Created in onViewCreated; positions carried by ItemAction and by the dialogs are indices
     * into this adapter, so any removal shifts the positions of later rows.
     */
    private EventListAdapter adapter;
    private EventsFragmentBinding binding;
    /**
     * Built lazily by initPagination on the first non-empty result; onViewCreated unbinds it and
     * sets it to null, so a new view gets a helper bound to its own recycler.
     */
    private Paginate paginationHelper;
    /**
     * Running count of rows prepended by newer loads; a load from today sets it back to 0, and it
     * is added to the first visible position when the adapter's top offset is set.
     */
    private int offset = 0;
    EventNavigator navigator;
    /**
     * Adapter position of the row opened for edit or config, or -1 when no row is open;
     * onEventUpdated acts only while this is 0 or more.
     */
    private int pendingPosition = -1;
    private String searchText;
    /**
     * loadingOlder makes loadOlder return early and is reported to Paginate; loadingNewer blocks
     * the top refresh edge and the fetch in onResume; loadingItem stays true while a delete is in
     * flight.
     */
    private boolean loadingOlder = false;
    private boolean loadingNewer = false;
    private boolean loadingItem = false;
    /**
     * Set from a missing next or previous link in a response; once true, the matching refresh edge
     * only stops its spinner.
     */
    private boolean reachedEnd = false;
    private boolean reachedStart = false;
    AppPreferences preferences;

    AgendaViewModel viewModel;
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Starts as the opposite of AppFlags.enabled; when that flag is on, onUserLoaded replaces it
     * with the user's feature check.
     */
    private boolean calendarSyncEnabled = !AppFlags.enabled;

    /**
     * Attached in onResume and removed in onPause, so scroll callbacks reach this fragment only
     * while it is resumed.
     */
    private EndlessScrollListener scrollListener = new EndlessScrollListener();

    private void setReachedEnd(boolean reachedEnd) {
        this.reachedEnd = reachedEnd;
    }

    private void showDeleteSeriesDialog(final int itemPosition) {
        // Two parallel arrays, the labels and their integer values, read from resources; the
        // sheet's selection goes to onDeleteChoice for the fixed itemPosition.
        ArrayList<String> spinnerList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.select_delete_event)));
        ArrayList<Integer> spinnerListIntegers = new ArrayList<>(Ints.asList(getResources().getIntArray(R.array.select_delete_event_state)));

        final OptionSelectorSheet sheet = OptionSelectorSheet.Factory.createWithTitle(spinnerList, spinnerListIntegers, getString(R.string.title_dialog_delete_event_serie));
        sheet.getSelectedIndex().observe(getViewLifecycleOwner(), deleteChoiceObserver(itemPosition));
        sheet.show(getChildFragmentManager(), OptionSelectorSheet.class.getSimpleName());
    }

    private void showDeleteDialog(boolean noSerie, final int itemPosition) {
        // Which strings are used depends on whether the item has a group id; a confirmation from
        // the sheet runs onDeleteConfirmed for the same position.
        String title = noSerie ? getString(R.string.dialog_title_delete_event_family_header) : getString(R.string.dialog_title_delete_event_group);
        String message = noSerie ? getString(R.string.dialog_title_delete_event_family) : getString(R.string.dialog_title_delete_event_group);
        ConfirmSheet sheet = ConfirmSheet.newInstanceWithMessage(title, message);
        sheet.getShareResult().observe(getViewLifecycleOwner(), deleteEventObserver(itemPosition));
        sheet.show(getChildFragmentManager(), sheet.getClass().getSimpleName());
    }

    private void showEmptyState() {
        binding.emptyFrame.setVisibility(View.VISIBLE);
        // The load-past-items button appears only while a search text is set, so a null or empty
        // search hides it.
        binding.loadPastItemsButton.setVisibility(TextUtils.isEmpty(searchText) ? View.GONE : View.VISIBLE);
    }

    private void showContent() {
        // Showing content also creates the pagination helper, so Paginate starts calling
        // onLoadMore only after the first non-empty result.
        initPagination();
        binding.emptyFrame.setVisibility(View.GONE);
        binding.eventsRecycler.setVisibility(View.VISIBLE);
    }

    private void subscribeEvent(boolean subscribed, String id) {
        PostParametersSubscriptionEvent event = new PostParametersSubscriptionEvent.Builder().eventId(id).subscribe(subscribed).build();
        viewModel.updateSubscription(event);
    }

    private void resetPaging() {
        // Clears both the view model's paging and both end flags, so the refresh edges and
        // Paginate may request again.
        viewModel.resetPaging();
        this.reachedStart = false;
        this.reachedEnd = false;
    }

    private void fetchEventsList() {
        // The user id comes from the fragment arguments and falls back to an empty string; the
        // result arrives through getEvents in onEventsReplaced.
        GetEventsListParameters parameters = new GetEventsListParameters.Builder().searchText(searchText).userId(getArguments().getString(EVENTS_FILTER_ID, "")).build();
        viewModel.loadEvents(parameters);
    }

    private void loadUser() {
        viewModel.loadUser();
    }

    private String formatStartDate(Event event) {
        // Uses the same pattern as nowAsString, so every start bound sent in a request has one
        // format whether it comes from an item or from today.
        return DateUtils.formatIsoString("yyyy-MM-dd'T'HH:mmXXXX", event.getStartDate());
    }

    // Start of the current day, formatted for the API.
    private String nowAsString() {
        ZonedDateTime date = DateUtils.createDateTime(ZonedDateTime.now().getYear(), ZonedDateTime.now().getMonthValue(), ZonedDateTime.now().getDayOfMonth(), 0, 0);
        // Hours and minutes are fixed at 0, so any time during a day gives the same bound, e.g.
        // 15:42 on a day becomes 00:00 of that day.
        String now = DateUtils.formatDate("yyyy-MM-dd'T'HH:mmXXXX", date);
        return now;
    }

    private void initPagination() {
        // An existing helper makes this return early, so repeated showContent calls build only one
        // helper per view.
        if (paginationHelper != null) {
            return;
        }

        // More rows are requested once the list scrolls within five rows of its end; no loading
        // row is added, because progress shows through loadingProgress and the refresh layout.
        paginationHelper = Paginate.with(binding.eventsRecycler, this)
                .setLoadingTriggerThreshold(5)
                .addLoadingListItem(false)
                .build();
    }

    /**
     * Runs for each load-completed value from the view model, whatever its value; clearing
     * loadingItem lets isLoading and isLoadingMore return false again, and a delete that removed
     * the last row switches to the empty state.
     */
    private void onItemOperationDone(Boolean result) {
        loadingItem = false;
        if (adapter.getItemCount() == 0) {
            showEmptyState();
        }
    }

    private static void ignoreResult(Boolean result) {

    }

    private Observer<Boolean> onDeleteResultObserver() {
        return this::onItemOperationDone;
    }

    private Observer<Boolean> onSyncResultObserver() {
        // Subscription results are observed but have no effect on the list.
        return AgendaFragment::ignoreResult;
    }

    private void onDeleteConfirmed(int index, Void aVoid) {
        loadingItem = true;
        // The id is read before removeItem, because removing the row shifts every later position;
        // the row leaves the list at once, before the server replies.
        String id = adapter.getItem(index).getId();
        DeleteParametersEvent deleteParametersEvent = new DeleteParametersEvent.Builder().id(id).build();
        viewModel.deleteEvent(deleteParametersEvent);
        adapter.removeItem(index);
    }

    private Observer<Void> deleteEventObserver(int index) {
        return v -> onDeleteConfirmed(index, v);
    }

    // 0 deletes only this occurrence, 1 deletes this and all future occurrences of the series.
    private void onDeleteChoice(int index, Integer deleteSpinnerResult) {
        String id = adapter.getItem(index).getId();
        Date occurrenceDate = adapter.getItem(index).getDate();
        // Any value other than 0 or 1 does nothing, and loadingItem stays false.
        switch (deleteSpinnerResult) {
            case 0: {
                loadingItem = true;
                DeleteParametersEvent deleteParametersEvent = new DeleteParametersEvent.Builder().id(id).build();
                viewModel.deleteEvent(deleteParametersEvent);
                adapter.removeItem(index);
                break;
            }
            case 1: {
                loadingItem = true;
                String serie = adapter.getItem(index).getEventSerie();
                DeleteParametersEvent deleteParameters = new DeleteParametersEvent.Builder().id(id).seria(serie).isDeleteFuture(true).date(occurrenceDate).build();
                viewModel.deleteEvent(deleteParameters);
                // The whole series is handled in the adapter by filtering on the series id rather
                // than by removing one position.
                adapter.filterBySeries(serie);
                break;
            }
        }
    }

    private Observer<Integer> deleteChoiceObserver(int index) {
        return c -> onDeleteChoice(index, c);
    }

    private void onUserLoaded(User user) {
        // A null user returns early, which keeps the previous sync flag and compact mode.
        if (user == null) {
            return;
        }
        // Sync is on only when the feature list exists and contains "calendarsync", and compact
        // mode follows that flag.
        this.calendarSyncEnabled = user.getFeatures() != null && user.getFeatures().contains("calendarsync");
        adapter.setCompact(calendarSyncEnabled);
    }

    private Observer<User> userObserver() {
        return this::onUserLoaded;
    }

    private void onLoadingNewerDone() {
        loadingNewer = false;
    }

    private void onNewerLoaded(EventListResponse list) {
        binding.refreshLayout.setRefreshing(false);
        // Remember the top row so the list keeps its position after prepending.
        String topItemId = "";
        int topItemOffset = 0;
        if (adapter.getItemCount() > 0) {
            // Anchors on the first fully visible row; its view tag holds the event id that
            // indexOfEvent looks up later, and with no view the header height is used as the pixel
            // offset.
            int firstVisibleItemPosition = ((LinearLayoutManager) binding.eventsRecycler.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            View view = binding.eventsRecycler.getLayoutManager().findViewByPosition(firstVisibleItemPosition);
            topItemId = view == null || view.getTag() == null ? "" : (String) view.getTag();
            topItemOffset = view != null ? view.getTop() : adapter.getHeaderHeight();
        }

        // For example, two newer pages of 20 rows give an offset of 40, and the adapter's top
        // offset becomes the first visible position plus 40.
        offset += list.getResults().size();
        adapter.setTopOffset(((LinearLayoutManager) binding.eventsRecycler.getLayoutManager()).findFirstVisibleItemPosition() + offset);
        // A response with no previous link marks the start as reached, which stops further top
        // refreshes.
        this.setReachedStart(TextUtils.isEmpty(list.getPrevious()));
        adapter.prependEvents(list.getResults());

        binding.loadingProgress.setVisibility(View.GONE);

        if (adapter.getItemCount() > 0) {
            int scrollPosition = adapter.indexOfEvent(topItemId);
            ((LinearLayoutManager) binding.eventsRecycler.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, topItemOffset);
            showContent();
        } else {
            showEmptyState();
        }

        // Clear the loading flag after a short delay.
        new Handler().postDelayed(this::onLoadingNewerDone, 1000L);
    }

    private Observer<EventListResponse> newerEventsObserver() {
        return this::onNewerLoaded;
    }

    private void onOlderLoaded(EventListResponse eventList) {
        binding.loadingProgress.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        // A response with no next link marks the end as reached, and hasLoadedAllItems then stops
        // Paginate.
        this.setReachedEnd(TextUtils.isEmpty(eventList.getNext()));
        // A refresh page replaces the list; any other page is appended below the current rows.
        if (eventList.isRefresh()) {
            adapter.clearItems();
        }
        adapter.appendEvents(eventList.getResults());
        loadingOlder = false;

        if (adapter.getItemCount() == 0) {
            showEmptyState();
        } else {
            showContent();
        }

        // Only a refresh page posts a "search_state" bus event, with a different code for an empty
        // and for a non-empty result.
        if (adapter.getItemCount() == 0) {
            if (eventList.isRefresh()) {
                RxBus.get().post("search_state", new ErrorDetails(8));
            }
            showEmptyState();
        } else {
            if (eventList.isRefresh()) {
                RxBus.get().post("search_state", new ErrorDetails(0));
            }
            showContent();
        }
    }

    private Observer<EventListResponse> olderEventsObserver() {
        return this::onOlderLoaded;
    }

    private void onEventUpdated(Optional<Event> event) {
        // An update with no row open is ignored.
        if (pendingPosition < 0) {
            return;
        }
        // An empty result removes the open row, and a present one replaces it at the same
        // position; pendingPosition is then reset so a later emission cannot touch another row.
        if (event.isEmpty()) {
            adapter.removeItem(pendingPosition);
        } else {
            int position = pendingPosition;
            Event event0 = event.get();
            adapter.replaceItem(event0, position);
        }
        pendingPosition = -1;
    }

    private Observer<Optional<Event>> eventObserver() {
        return this::onEventUpdated;
    }

    private void onEventsReplaced(List<Event> events) {
        adapter.updateEvents(events);
        // A full replacement makes the stored position meaningless, so it is cleared.
        pendingPosition = -1;

        if (adapter.getItemCount() == 0) {
            showEmptyState();
        } else {
            showContent();
        }
    }

    private Observer<List<Event>> eventListObserver() {
        return this::onEventsReplaced;
    }

    private void onTopButtonClick(View view) {
        loadNewer(null);
    }

    private void onResetClick(View view) {
        resetAndReload();
    }

    private static void onCreateEventClick(View view) {
        RxBus.get().post("go_to_create_event", new ErrorDetails(0));
    }

    /**
     * This method has no loading guard of its own; onRefresh checks loadingNewer and reachedStart
     * before it calls here.
     */
    private void loadNewer(Event item) {
        loadingNewer = true;
        GetAgendaListParameters.Builder builder = new GetAgendaListParameters.Builder().searchText(searchText).memberId(getArguments().getString(EVENTS_FILTER_ID, ""))
                .ordering("-start_date")
                .limit(Constants.PAGE_SIZE)
                .maxStartDatetime(item == null ? nowAsString() : formatStartDate(item));
        if (item != null) {
            // With an item, its id goes along as maxId next to the start bound; without one,
            // offset restarts at 0 because the prepend starts again from today.
            builder.maxId(item.getId());
        } else {
            offset = 0;
        }


        viewModel.loadPreviousAgenda(builder.build());
    }

    private void loadOlder(Event item) {
        // A request in flight makes this return, so overlapping Paginate, scroll and refresh
        // triggers send only one request.
        if (loadingOlder) {
            return;
        }

        loadingOlder = true;
        GetAgendaListParameters.Builder builder = new GetAgendaListParameters.Builder().searchText(searchText).memberId(getArguments().getString(EVENTS_FILTER_ID, ""))
                .ordering("start_date")
                .minStartDatetime(item == null ? nowAsString() : formatStartDate(item));

        if (item != null) {
            builder.limit(Constants.PAGE_SIZE);
        } else {
            // A null item loads the first page from today with the larger initial size, resets the
            // paging flags and shows the spinner; an item pages on from that event's start.
            builder.limit(Constants.INITIAL_PAGE_SIZE);
            resetPaging();
            binding.loadingProgress.setVisibility(View.VISIBLE);
        }

        viewModel.loadNextAgenda(builder.build());
    }

    /**
     * Argument key for the member id that filters every request; a missing value becomes an empty
     * string.
     */
    private static final String EVENTS_FILTER_ID = "events_filter_id";

    /**
     * Each request reads its filter from these arguments, so the fragment is built here with the
     * member id stored under EVENTS_FILTER_ID.
     */
    public static AgendaFragment newInstance(String userId) {
        Bundle args = new Bundle();
        AgendaFragment fragment = new AgendaFragment();
        args.putString(EVENTS_FILTER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EventsFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        RxBus.get().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances the listener added in onResume, so resuming again never adds the listener
        // twice.
        binding.eventsRecycler.removeOnScrollListener(scrollListener);
    }



    /**
     * Runs on the main thread for "update_agenda" bus posts and reloads from the first visible
     * row.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("update_agenda")})
    public void onRefreshEvents(ErrorDetails errorDetails) {
        // loadOlder resets paging only for a null item, so the reset is done here; if a load is
        // already running, loadOlder returns and only this reset takes effect.
        resetPaging();
        Event item = null;
        if (adapter.getItemCount() > 0) {
            int lastVisiblePosition = ((LinearLayoutManager) binding.eventsRecycler.getLayoutManager()).findFirstVisibleItemPosition();
            int index = lastVisiblePosition;
            item = adapter.getItem(index);
        }
        loadOlder(item);
    }

    @Override
    public void onResume() {
        if (AppFlags.enabled) {
            // When the flag is on, the user is reloaded on every resume, so the sync flag follows
            // later changes to the user's features.
            loadUser();
        }
        super.onResume();
        scrollListener.attach(this);
        binding.eventsRecycler.addOnScrollListener(scrollListener);
        // The full list fetch is skipped while either paging direction has a request in flight.
        boolean loadOlder = !loadingNewer && !loadingOlder;

        if (loadOlder) {
            fetchEventsList();
        }

        hideKeyboard(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view created again starts with no pagination helper, so showContent binds a new one to
        // the new recycler.
        if (paginationHelper != null) {
            paginationHelper.unbind();
            paginationHelper = null;
        }
        // Observers are set up before the first loadOlder, because every load goes through
        // viewModel.
        observeViewModel();

        adapter = new EventListAdapter(preferences.getUser(), new ArrayList<Event>(), this);
        adapter.setCompact(this.calendarSyncEnabled);
        StickyRecyclerHeadersDecoration sectionDecoration = new StickyRecyclerHeadersDecoration(adapter);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.eventsRecycler.addItemDecoration(sectionDecoration);
        binding.eventsRecycler.setAdapter(adapter);
        // Other methods cast the layout manager to LinearLayoutManager, so this must stay a
        // LinearLayoutManager.
        binding.eventsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));


        // The first page from today loads only when isTourCompleted returns true.
        if (isTourCompleted()) {
            setReachedEnd(false);
            setReachedStart(false);
            loadOlder(null);
        }

        binding.emptyListText.setVisibility(View.GONE);

        // Unregister first so the fragment is never registered twice on the bus.
        try {
            RxBus.get().unregister(this);
        } catch (Exception exception) {

        } finally {
            RxBus.get().register(this);
        }

        binding.loadPastItemsButton.setOnClickListener(this::onTopButtonClick);
        binding.scrollToTodayButton.setOnClickListener(this::onResetClick);
        binding.addNewItemButton.setOnClickListener(AgendaFragment::onCreateEventClick);
    }

    @Override
    public void accept(ItemAction value) {
        // A negative position gives an empty id, e.g. for ADD, which passes no row.
        String id = value.getItem() >= 0 ? adapter.getItem(value.getItem()).getId() : "";
        switch (value) {
            case EDIT:
                // The position is kept so the result of the edit can replace or remove that row in
                // onEventUpdated.
                this.pendingPosition = value.getItem();
                if (isTourCompleted()) {
                    navigator.openEditEvent(getActivity(), this, id);
                } else {
                    showToastRes(R.string.internet_connection);
                }
                break;
            case ROOT:
                this.pendingPosition = value.getItem();
                navigator.openEventConfig(getActivity(), this, id);
                break;
            case SYNC:
                if (!isTourCompleted()) {
                    showToastRes(R.string.internet_connection);
                    return;
                } else if (calendarSyncEnabled) {
                    // The item's current subscription flag is passed as is; the view model decides
                    // what the call changes.
                    subscribeEvent(adapter.getItem(value.getItem()).isUserSubscribed(), id);
                } else {
                    showSnackbarDuration(getActivity(), getString(R.string.this_is_premium), 0);
                }
                break;
            case ADD:
                if (isTourCompleted()) {
                    navigator.openEventCompose(getActivity(), this, "");
                } else {
                    showToastRes(R.string.internet_connection);
                }
                break;
            case DELETE:
                if (!isTourCompleted()) {
                    showToastRes(R.string.internet_connection);
                    return;
                }

                String serie = adapter.getItem(value.getItem()).getEventSerie();
                // An empty series id leads to the single confirmation, whose text depends on the
                // group id; any other series id leads to the sheet that offers one occurrence or
                // the future ones.
                boolean noSerie = TextUtils.isEmpty(adapter.getItem(value.getItem()).getGroup_id());
                boolean noEventSeries = TextUtils.isEmpty(serie);
                int index = value.getItem();
                if (noEventSeries) {
                    showDeleteDialog(noSerie, index);
                } else {
                    showDeleteSeriesDialog(index);
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        Log.d("onLoadMore ", "onLoadMore " + loadingOlder);
        Event item = null;
        // Paginate calls this near the end of the list; paging continues from the last row, or
        // from today when the list is empty.
        if (adapter.getItemCount() != 0) {
            int index = adapter.getItemCount() - 1;
            item = adapter.getItem(index);
        }
        loadOlder(item);
    }

    @Override
    public boolean isLoadingMore() {
        Log.d("loadingMore ", "onLoadMore " + loadingOlder);
        Log.d("loadingItemOperation ", "onLoadMore " + loadingItem);
        // Paginate holds back further requests while a page or a delete is in flight.
        return loadingOlder || loadingItem;
    }

    @Override
    public int getTitleRes() {
        return R.string.events;
    }

    @Override
    public void setAddButtonVisibility(int visibility) {
        binding.scrollToTodayButton.setVisibility(visibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results for request codes 104 and 105 with data are handled here, and only a
        // true "refresh_serie" extra reloads from today; every other result goes to the
        // superclass.
        if ((requestCode == 105 || requestCode == 104) && resultCode == Activity.RESULT_OK && data != null) {
            boolean refresh = data.getBooleanExtra("refresh_serie", false);
            if (refresh) {
                this.pendingPosition = -1;
                if (isTourCompleted()) {
                    setReachedEnd(false);
                    setReachedStart(false);
                    loadOlder(null);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection edge) {
        Event item;
        // The top edge pages from the first row and the bottom edge from the last row; when a
        // direction is blocked, the spinner is stopped and nothing is requested.
        switch (edge) {
            case TOP:
                if (loadingNewer || reachedStart) {
                    binding.refreshLayout.setRefreshing(false);
                } else {
                    item = adapter.getItemCount() > 0 ? adapter.getItem(0) : null;
                    loadNewer(item);
                }
                break;
            case BOTTOM:
                if (loadingOlder || reachedEnd) {
                    binding.refreshLayout.setRefreshing(false);
                } else {
                    item = adapter.getItemCount() != 0 ? adapter.getItem(adapter.getItemCount() - 1) : null;
                    loadOlder(item);
                }
                break;
        }
    }

    @Override
    public boolean isLoading() {
        // True while a newer page or a delete is in flight; loadingOlder is not counted here.
        return loadingNewer || loadingItem;
    }

    /** The last page has come once a page reports no next link. */
    @Override
    public boolean hasLoadedAllItems() {
        return isReachedEnd();
    }

    @Override
    public boolean isReachedStart() {
        return reachedStart;
    }

    @Override
    public boolean isReachedEnd() {
        return reachedEnd;
    }

    @Override
    public void onPullToRefresh() {
        if (adapter.getItemCount() > 0) {
            loadNewer(adapter.getItem(0));
        }
    }

    public void observeViewModel() {
        // Every observer is bound to the view lifecycle, so it stops with the view and is bound
        // again when onViewCreated runs for a new view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AgendaViewModel.class);
        viewModel.getUser().observe(getViewLifecycleOwner(), userObserver());
        viewModel.getLoadCompleted().observe(getViewLifecycleOwner(), onDeleteResultObserver());
        viewModel.getSubscribed().observe(getViewLifecycleOwner(), onSyncResultObserver());
        viewModel.getPreviousEvents().observe(getViewLifecycleOwner(), newerEventsObserver());
        viewModel.getNextEvents().observe(getViewLifecycleOwner(), olderEventsObserver());
        viewModel.getEvents().observe(getViewLifecycleOwner(), eventListObserver());
        viewModel.getSelectedEvent().observe(getViewLifecycleOwner(), eventObserver());
    }

    public void search(String text) {
        this.searchText = text;
        // loadingOlder is cleared first so that loadOlder is not blocked by a page still in
        // flight, then the list reloads from today with the new text.
        this.loadingOlder = false;
        this.reachedStart = false;
        this.reachedEnd = false;
        loadOlder(null);
    }


    private void setReachedStart(boolean flag) {
        reachedStart = flag;
    }

    public void resetAndReload() {
        // loadOlder(null) also resets paging and the end flags, unless a load is already running,
        // in which case only this view-model reset and the hidden button take effect.
        viewModel.resetPaging();
        loadOlder(null);
        binding.scrollToTodayButton.setVisibility(View.GONE);
    }
}
