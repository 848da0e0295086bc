/*
 * Shows a searchable, paged list of the groups the user may share an event with, lets the user
 * pick several, and sends one share entry per picked group. The view model delivers group pages,
 * the user and the share result through LiveData, which onViewCreated observes. loadGroupPage
 * requests pages, and handleGroupsResponse decides whether each page replaces or extends the list.
 * Selection is kept in step between availableGroupsAdapter and selectedGroupsAdapter, and the
 * share menu item, the selected-groups strip and the host's home indicator follow whether any
 * group is picked. The injected fields must be set through ShareGroupsInjector before
 * onViewCreated runs.
 */
package app.eventshare;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.transition.TransitionManager;

import io.reactivex.disposables.CompositeDisposable;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.event.model.ShareType;
import com.evveria.app.data.event.model.ShareValue;
import com.evveria.app.data.event.parameter.PostParameterCreateEventShare;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersListGroup;
import com.evveria.app.data.group.response.ResponseGroups;
import com.evveria.app.data.user.model.FamilyInfo;
import com.evveria.app.data.user.model.User;

import io.reactivex.functions.Consumer;

import app.adapters.GroupAdapter2;
import app.adapters.LoadingAdapter;
import app.adapters.SelectedGroupAdapter;
import app.di3.ExecutorsModule;
import app.tour.Constants;
import app.tour.ShowcaseFragment;
import app.ui.binding.MultipleChooseGroupBinding;
import app.ui.sheet.ShareEventSheet;
import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShareGroupsFragment extends ShowcaseFragment implements GroupAdapter2.GroupSelectionListener, com.paginate.Paginate.Callbacks {

    /**
     * Created in onViewCreated from viewModelFactory and scoped to this fragment.
     */
    ShareGroupsViewModel viewModel;

    /**
     * Set by ShareGroupsInjector and needed because ShareGroupsViewModel takes constructor
     * arguments.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Switches the host's home indicator as the selected-groups strip appears and disappears.
     */
    ShareGroupsNavigator shareNavigator;

    /**
     * Supplies the io and main schedulers for the debounced selection-count subscription.
     */
    ExecutorsModule schedulers;

    /**
     * Supplies the user id stamped as creator on each EventShare.
     */
    AppPreferences userSession;

    private MultipleChooseGroupBinding binding;

    /**
     * Null until the user types; it is sent as searchText with every group request.
     */
    private String searchQuery;

    /**
     * Holds the listed groups and their selection state; its group count is the offset of the next
     * page.
     */
    GroupAdapter2 availableGroupsAdapter;

    /**
     * Scratch slot for onGroupSelected, reset to null at its end so a stale group is never
     * re-added.
     */
    private Group clickedGroup;

    /**
     * The groups picked so far; submitEventShares builds one share from each entry.
     */
    SelectedGroupAdapter selectedGroupsAdapter;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private int clickedPosition;

    /**
     * Null until onCreateOptionsMenu runs, which is why most uses check it first.
     */
    MenuItem shareMenuItem;

    /**
     * Read from the "event_type" argument; true makes the share button open ShareEventSheet to
     * choose the scope.
     */
    boolean eventTypeFlag;

    String eventId;


    // Paging elements ----------------------------------
    private boolean loading = false;
    /**
     * Becomes true once a response has an empty next link; hasLoadedAllItems reports it to the
     * paginator.
     */
    private boolean lastPage = false;
    /**
     * Built lazily by initPaginator and released in onDestroyView, so each view gets its own.
     */
    private com.paginate.Paginate paginator;


    /**
     * The id and flag travel in the arguments Bundle so they survive recreation; onViewCreated
     * reads them back.
     */
    public static ShareGroupsFragment newInstance(String eventId, boolean eventFlag) {
        Bundle args = new Bundle();
        args.putString("event_id", eventId);
        args.putBoolean("event_type", eventFlag);
        ShareGroupsFragment fragment = new ShareGroupsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu would not run and shareMenuItem would stay null.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_share:
                // Sharing goes ahead only when isTourCompleted is true; otherwise only a toast is
                // shown and nothing is sent.
                if (isTourCompleted()) {
                    // With the flag set, the user first picks the scope in a sheet; without it,
                    // the share is sent with both futureEvents and allEvents false.
                    if(eventTypeFlag){
                        showShareDialog();
                    }else{
                        startShare(false,false);
                    }

                }else{
                    showToastRes(R.string.internet_connection);
                }
                // The share click is consumed; any other item returns false so other handlers may
                // take it.
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onCreateOptionsMenu(
            @NonNull Menu menu,
            @NonNull MenuInflater inflater
    ) {
        inflater.inflate(R.menu.menu_multiple_choose_group, menu);
        shareMenuItem = menu.findItem(R.id.item_share);
        // If groups were already picked before the menu was built or rebuilt, the item is shown at
        // once; otherwise it keeps the visibility it was inflated with.
        if(selectedGroupsAdapter.getItemCount() > 0){
            shareMenuItem.setVisible(true);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Returns the screen to its no-selection state: both adapters cleared, strip hidden, primary
     * home indicator and share item hidden.
     */
    private void resetSelection(){
        TransitionManager.beginDelayedTransition(binding.contentLayout);
        selectedGroupsAdapter.clear();
        availableGroupsAdapter.clearSelected();

        binding.selectedGroupsRecycler.setVisibility(View.GONE);

        shareNavigator.hideProgress(getActivity());
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflated without a parent; the binding is kept because most handlers below reach views
        // through it.
        binding = MultipleChooseGroupBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the RxBus.get().register(this) call in onViewCreated.
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the paginator from the recycler being torn down; nulling it lets initPaginator
        // build a fresh one for the next view.
        if (paginator != null) {
            paginator.unbind();
            paginator = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from offset 0, so the list is fresh when the user returns.
        loadGroupPage(true);
    }

    @Override
    public void onSelectionCleared() {
        // Ignore
    }

    @Override
    public boolean isSingleChoice() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return lastPage;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments is non-null only for instances built through newInstance.
        eventTypeFlag = getArguments().getBoolean("event_type");
        eventId = getArguments().getString("event_id");

        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(ShareGroupsViewModel.class);

        // Tied to the view lifecycle, so the observers stop with the view and a recreated view
        // registers fresh ones.
        viewModel.getGroupsLiveData().observe(getViewLifecycleOwner(), createGroupsObserver());
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), createRefreshingObserver());
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), createUserObserver());
        viewModel.getSharedEventsLiveData().observe(getViewLifecycleOwner(), createSharedEventsObserver());


        availableGroupsAdapter = new GroupAdapter2(new ArrayList<>(), this);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.groupsRecycler.getContext(), LinearLayoutManager.VERTICAL);
        // If the drawable cannot be found, the divider's default drawable stays.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.item_divider);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }

        binding.groupsRecycler.addItemDecoration(itemDecoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.groupsRecycler.setLayoutManager(linearLayoutManager);
        binding.groupsRecycler.setAdapter(availableGroupsAdapter);

        binding.searchView.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit reloads only for three or more characters, or when the field was cleared
                // after a search; for example "ab" does nothing while "abc" loads.
                if (query.length() >= 3 || (TextUtils.isEmpty(query) &&
                        !TextUtils.isEmpty(searchQuery))) {
                    searchQuery = query;
                    loadGroupPage(true);
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Unlike submit, every change reloads from offset 0, with no minimum length.
                searchQuery = newText;
                loadGroupPage(true);
                return false;
            }
        });

        selectedGroupsAdapter = new SelectedGroupAdapter(new ArrayList<>(), new SelectedGroupAdapter.GroupSelectListener() {
            @Override
            public void onSelect(Group group) {
                // A tap in the strip deselects the group through the main adapter rather than
                // editing the strip directly.
                availableGroupsAdapter.deselectGroup(group, true);
                Handler handler = new Handler();
                // The empty check runs 200 ms later, posted on the looper of the thread that
                // created the Handler.
                handler.postDelayed(() -> updateEmptyState(), 200L);
            }

            // Once no groups remain, this hides the strip, restores the primary home indicator and
            // hides the share item; it does nothing while any remain.
            private void updateEmptyState() {
                TransitionManager.beginDelayedTransition(binding.contentLayout);
                if (selectedGroupsAdapter.getItemCount() == 0) {
                    binding.selectedGroupsRecycler.setVisibility(View.GONE);

                    shareNavigator.hideProgress(getActivity());
                    if (shareMenuItem != null) {
                        shareMenuItem.setVisible(false);
                    }
                }
            }
        });

        binding.selectedGroupsRecycler.setAdapter(selectedGroupsAdapter);

        // Each count from getPositionRelay is passed to updateShareVisibility. The subscription is
        // held in disposables.
        disposables.add(
                availableGroupsAdapter.getPositionRelay()
                        .debounce(100L, TimeUnit.MILLISECONDS)
                        .subscribeOn(schedulers.provideIoScheduler())
                        .observeOn(schedulers.provideMainScheduler())
                        .subscribe(createItemCountConsumer())
        );

        // Unregistered in onDestroy.
        com.hwangjr.rxbus.RxBus.get().register(this);

        // Pull-to-refresh reloads the first page.
        binding.groupsRefresh.setOnRefreshListener(this::refreshGroups);

        // The user arrives through createUserObserver, which goes on to load the first family.
        viewModel.loadUser();

        // Group results from this call and from loadGroupPage both reach handleGroupsResponse
        // through the same LiveData.
        fetchGroups();
    }

    private Consumer<Integer> createItemCountConsumer() {
        // The method reference lets the debounced selection counts show or hide the share item.
        return this::updateShareVisibility;
    }

    /**
     * Built once per view, on the first groups response; later calls return early.
     */
    private void initPaginator() {
        if (paginator != null) {
            return;
        }
        // addLoadingListItem(true) appends a LoadingAdapter row while more data is expected.
        paginator = com.paginate.Paginate.with(binding.groupsRecycler, this)
                .addLoadingListItem(true)
                .setLoadingListItemCreator(new LoadingAdapter())
                .build();
    }

    private void updateShareVisibility(Integer count) {
        // A count of 0 hides the item and any positive count shows it; it assumes the menu already
        // exists.
        shareMenuItem.setVisible(count > 0);
    }

    private void fetchGroups() {
        // Unlike loadGroupPage, this sends no offset or limit, only the search text and the
        // "admin" filter.
        GetParametersListGroup params = new GetParametersListGroup.Builder()
                .searchText(searchQuery)
                .noRuleEditableFilter("admin")
                .build();
        viewModel.fetchEligibleGroups(params);
    }



    private void showRefreshing(Boolean refreshing) {
        // True arrives when a request subscribes and false when it succeeds or fails, which drives
        // the swipe spinner.
        binding.groupsRefresh.setRefreshing(refreshing);
    }

    private void loadFamilyFromUser(User user) {
        // Only the first family is loaded; a null user, a null list or an empty list skips the
        // call.
        if (user != null && user.getFamilies() != null && user.getFamilies().size() > 0) {
            String id = ((FamilyInfo) user.getFamilies().get(0)).getId();
            viewModel.loadFamily(id);
        }
    }

    private void onShareCompleted( List<EventShare> groupIds) {
        // The returned shares are not read; any share result simply finishes the host activity.
        getActivity().finish();
    }


    private void loadGroupPage(boolean reload) {
        // Set before the request so Paginate does not call onLoadMore again in the meantime.
        loading = true;

        // For example, reload gives "0", while 20 loaded groups make the next page start at "20".
        String offset = reload ? "0" : String.valueOf(availableGroupsAdapter.getGroupCount());
        GetParametersListGroup params = new GetParametersListGroup.Builder()
                .offset(offset)
                .limit(String.valueOf(Constants.PAGE_SIZE))
                .searchText(searchQuery)
                .noRuleEditableFilter("admin")
                .build();
        viewModel.searchGroups(params);
    }

    private void handleGroupsResponse(ResponseGroups groups) {
        // Cleared so the paginator may ask for the next page.
        loading = false;
        // Runs before the null check so the paginator exists for setHasMoreDataToLoad below.
        initPaginator();
        if(groups != null){
            lastPage = TextUtils.isEmpty(groups.getNext());

            // A response with a previous link is a later page and is appended; otherwise it is a
            // first page, such as after a new search, and replaces the list.
            if (!TextUtils.isEmpty(groups.getPrevious())) {
                availableGroupsAdapter.appendGroups(groups.getList());
            } else {
                availableGroupsAdapter.replaceGroups(groups.getList());
            }

            availableGroupsAdapter.setFiltered(!TextUtils.isEmpty(searchQuery));
            // Tells the paginator whether to keep its loading row and ask for more.
            paginator.setHasMoreDataToLoad(!TextUtils.isEmpty(groups.getNext()));
        }

    }

    private void onShareValue(ShareValue value) {
        // The sheet's choice becomes the futureEvents and allEvents flags of the share.
        startShare(value.isFutureEvents(), value.isAllEvents());
    }

    private void refreshGroups() {
        loadGroupPage(true);
    }

    private void startShare(boolean futureEvents, boolean allEvents) {
        // While the request runs, a spinner replaces the share icon; its height is then set to 60
        // pixels on the layout params assigned just above.
        ProgressBar progressView = new ProgressBar(getContext());
        progressView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shareMenuItem.setActionView(progressView);
        progressView.getLayoutParams().height = 60;
        submitEventShares(futureEvents,allEvents);
    }

    @Override
    public void onGroupSelected(int position) {
        // While select-all is on, taps on single rows are ignored.
        if (availableGroupsAdapter.isSelectAll()) {
            return;
        }
        clickedPosition = position;

        // A position past the loaded groups leaves clickedGroup null, and the check below returns.
        if (availableGroupsAdapter.getGroups().size() > position) {
            clickedGroup = availableGroupsAdapter.getItem(position);
        }

        if (clickedGroup == null) {
            return;
        }

        // The group is marked in the main list and added to the strip, so both adapters hold it.
        availableGroupsAdapter.selectGroup(clickedPosition, clickedGroup, true);
        selectedGroupsAdapter.addGroup(clickedGroup);

        TransitionManager.beginDelayedTransition(binding.contentLayout);
        // Only the first pick reveals the strip and switches the home indicator; later picks skip
        // this.
        if (binding.selectedGroupsRecycler.getVisibility() != View.VISIBLE) {
            binding.selectedGroupsRecycler.setVisibility(View.VISIBLE);
            shareNavigator.showProgress(getActivity());
        }

        if (shareMenuItem != null) {
            shareMenuItem.setVisible(selectedGroupsAdapter.getItemCount() > 0);
        }

        // Reset so an out-of-range position on the next tap stops at the null check.
        clickedGroup = null;
    }

    @Override
    public void onGroupDeselected(Group group) {
        TransitionManager.beginDelayedTransition(binding.contentLayout);
        selectedGroupsAdapter.removeGroup(group);
        // Removing the last group hides the strip and restores the primary home indicator.
        if (selectedGroupsAdapter.getItemCount() == 0) {
            binding.selectedGroupsRecycler.setVisibility(View.GONE);
            shareNavigator.hideProgress(getActivity());
        }
    }

    /**
     * These factories wrap handlers as Observers so onViewCreated and showShareDialog can register
     * them.
     */
    private Observer<Boolean> createRefreshingObserver() {
        return this::showRefreshing;
    }

    private Observer<User> createUserObserver() {
        return this::loadFamilyFromUser;
    }

    private Observer<List<EventShare>> createSharedEventsObserver() {
        return this::onShareCompleted;
    }

    private Observer<ResponseGroups> createGroupsObserver() {
        return this::handleGroupsResponse;
    }

    private Observer<ShareValue> createShareValueObserver() {
        return this::onShareValue;
    }


    private void submitEventShares(boolean futureEvents, boolean allEvents) {
        // One EventShare of type GROUP is built per selected group, carrying the group's id as
        // refId, its name and image, and a shared creator.
        List<EventShare> groupEventShares = new ArrayList<>();

        com.evveria.app.data.base.Creator creator = new com.evveria.app.data.base.Creator();
        // The creator holds only the current user's id from userSession.
        creator.setId(this.userSession.getUserId());

        for (int i = 0; i < selectedGroupsAdapter.getGroups().size(); i++) {
            Group selectedGroup = selectedGroupsAdapter.getItem(i);
            EventShare eventShare = new EventShare(ShareType.GROUP.getValue());
            eventShare.setRefId(selectedGroup.getId());
            eventShare.setCreator(creator);
            eventShare.setFirstName(selectedGroup.getName());
            eventShare.setImage(selectedGroup.getImage());
            groupEventShares.add(eventShare);
        }

        // The scope flags go out as isUpdateFuture and isUpdateAll.
        PostParameterCreateEventShare params = PostParameterCreateEventShare.newBuilder()
                .data(groupEventShares)
                .isUpdateFuture(futureEvents)
                .isUpdateAll(allEvents)
                .build();

        // The result comes back through sharedEventsLiveData to onShareCompleted.
        viewModel.shareEvent(params, eventId);
    }

    private void showShareDialog(){
        ShareEventSheet shareEventSheet = ShareEventSheet.newInstance();
        // The sheet's result is observed on the view lifecycle and leads through onShareValue to
        // startShare.
        shareEventSheet.getShareResult().observe(this.getViewLifecycleOwner(), createShareValueObserver());
        shareEventSheet.show(getChildFragmentManager(), shareEventSheet.getClass().getSimpleName());
    }

    @Override
    public void onLoadMore() {
        Log.d("onLoadMore","loadGroups");
        loadGroupPage(false);
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isTourEnabled() {
        // This has a side effect: with any group picked, it clears the selection and returns true;
        // with none, it returns false and changes nothing.
        if(selectedGroupsAdapter.getItemCount() > 0){
            resetSelection();
            return true;
        }else{
            return false;
        }
    }
}
