/*
 * Shows the user's groups in a paged, pull-to-refresh list and reloads it on resume, on bus events
 * and after returning from the add-group screen. onViewCreated connects three LiveData streams
 * from GroupsViewModel to refresh state, group results and fallback retries, then sends the first
 * request. Requests go out either as a reload by search text or as an offset page with a field
 * list; every result lands in onGroupsLoaded, which updates the adapter and the paginator's
 * end-of-data state. The loading and lastPage flags are read by the paginator through isLoading
 * and hasLoadedAllItems to decide when to call onLoadMore.
 */
package app.group.list;

import android.content.Intent;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hwangjr.rxbus.thread.EventThread;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.parameter.GetParametersListGroup;
import com.evveria.app.data.group.response.ResponseGroups;
import com.evveria.app.ui.main.MainActivity;

import app.adapters.GroupListAdapter;
import app.adapters.LoadingAdapter;
import app.di3.AppFlags;
import app.tour.Constants;
import app.tour.SectionedAdapter;
import app.tour.ShowcaseFragment;
import app.ui.binding.GroupsFragmentBinding;

import errors.ErrorDetails;

import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

import com.paginate.Paginate;

public class GroupsFragment extends ShowcaseFragment implements
        SectionedAdapter.Listener,
        SwipeRefreshLayout.OnRefreshListener,
        Paginate.Callbacks {

    GroupsViewModel viewModel;
    AppCompatTextView titleView;
    AppCompatImageView searchButton;
    AppCompatTextView newGroupButton;

    GroupListAdapter adapter;
    /**
     * Offset sent with the latest page request, kept as a string.
     */
    String offset;
    private Paginate searchView;
    private String searchText;
    private GroupsFragmentBinding binding;

    /**
     * Set on the first tour start so the forced onResume there runs at most once.
     */
    private boolean resumed;
    private boolean loading = false;
    private boolean lastPage = false;

    /**
     * Assigned from outside through GroupsFragmentInjector and used in onViewCreated, so both must
     * be set before the view is created.
     */
    GroupsNavigator navigator;
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Reloads through the view model's cached-list path with only the search text, no offset or
     * limit; its result reaches onGroupsLoaded just like a paged one.
     */
    private void reloadGroups() {
        final GetParametersListGroup parameters = new GetParametersListGroup.Builder().searchText(searchText).build();
        viewModel.loadGroups(parameters);
    }

    private void initSearchView() {
        // The paginator is built once per view, on the first result, and later calls return here.
        if (searchView != null) {
            return;
        }
        searchView = Paginate.with(binding.recyclerGroups, this)
                .addLoadingListItem(true)
                .setLoadingListItemCreator(new LoadingAdapter())
                .build();
    }

    private void setupToolbar(View view) {
        titleView = (AppCompatTextView) view.findViewById(R.id.tv_title);
        searchButton = (AppCompatImageView) view.findViewById(R.id.iv_search_title);
        newGroupButton = (AppCompatTextView) view.findViewById(R.id.tv_new_group);
        // getTitleRes returns a string resource, which is used here as the title.
        titleView.setText(getTitleRes());
        searchButton.setOnClickListener(this::onSearchClick);
        newGroupButton.setOnClickListener(this::onCreateClick);
    }

    private void onSearchClick(View view) {
        navigator.openSearchPublic(getActivity(), this);
    }

    private void onCreateClick(View view) {
        navigator.openCreateGroup(getActivity(), this);
    }

    private void showRefreshing(Boolean isRefreshing) {
        binding.refreshGroups.setRefreshing(isRefreshing);
    }

    /**
     * Clears loading first so the paginator may ask for another page, and creates the paginator
     * before its more-data flag is set. An empty or null next link marks the last page: a response
     * whose next is empty sets lastPage to true and tells the paginator nothing more is left. A
     * null response only clears loading and sets up the paginator.
     */
    private void onGroupsLoaded(ResponseGroups response) {
        loading = false;
        initSearchView();
        if (response != null) {
            lastPage = TextUtils.isEmpty(response.getNext());
            adapter.setLoading(!TextUtils.isEmpty(searchText));
            adapter.updateGroups(response);
            searchView.setHasMoreDataToLoad(!TextUtils.isEmpty(response.getNext()));
            // Refresh badge
            RxBus.get().post("refresh_badge", new ErrorDetails(-1));
        }
    }

    /**
     * Any value on the fallback stream triggers a full reset request; because that LiveData starts
     * at false, this also runs once when observation begins.
     */
    private void onRetryRequested(Boolean needRetry) {
        requestGroups(true);
    }

    /**
     * A reset starts at offset 0; otherwise the offset is the adapter's data count, so with 20
     * items loaded the next page asks from offset 20 with PAGE_SIZE as the limit. When the tour is
     * not completed no request is sent: the refresh spinner stops and a connection message is
     * shown.
     */
    private void requestGroups(boolean reset) {
        loading = true;
        if (!isTourCompleted()) {
            binding.refreshGroups.setRefreshing(false);
            showToastRes(R.string.internet_connection);
            return;
        }
        offset = reset ? "0" : String.valueOf(adapter.getDataCount());

        final GetParametersListGroup parameters = new GetParametersListGroup.Builder()
                .offset(offset)
                .limit(String.valueOf(Constants.PAGE_SIZE))
                .searchText(searchText)
                .build();

        viewModel.loadGroupsWithFields(parameters);
    }

    public static GroupsFragment newInstance() {
        Bundle args = new Bundle();
        GroupsFragment fragment = new GroupsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Observer<Boolean> createLoadingObserver() {
        return this::showRefreshing;
    }

    private Observer<ResponseGroups> createGroupsObserver() {
        return this::onGroupsLoaded;
    }

    private Observer<Boolean> createRefreshObserver() {
        return this::onRetryRequested;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return lastPage;
    }

    public void onPageLoadCancelled() {
    }

    public boolean isBackEnabled() {
        return false;
    }

    private View getToolbarView() {
        return ((MainActivity) requireActivity()).showContainerView(R.layout.layout_toolbar_groups);
    }

    @Override
    public void onItemClick(int position) {
        // Any position outside the item list, such as a negative one or one at or beyond its size,
        // opens the add-group screen for a result; a valid position opens that group by its id as
        // a string.
        if (position < 0 || adapter.getItems().size() <= position) {
            navigator.openAddGroup(getActivity(), this);
        } else {
            navigator.openGroup(getActivity(), String.valueOf(adapter.getItem(position).getId()));
        }
    }

    @Override
    public void onLoadMore() {
        Log.d("onLoadMore", "loadGroups");
        requestGroups(false);
    }

    /**
     * Bus handlers run on the main thread and only while this fragment is registered, which is
     * from onViewCreated until onDestroy.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(
            tags = @com.hwangjr.rxbus.annotation.Tag("refresh_groups"),
            thread = EventThread.MAIN_THREAD)
    public void fetchGroups(ErrorDetails errorDetails) {
        reloadGroups();
    }

    @Override
    public int getTitleRes() {
        return R.string.groups;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 103 is the request code openAddGroup starts with, so coming back from that screen resets
        // the list.
        if (requestCode == 103) {
            requestGroups(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GroupsFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * The paginator is tied to this view's RecyclerView, so it is unbound and cleared here; the
     * next view's first result builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (searchView != null) {
            searchView.unbind();
            searchView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @com.hwangjr.rxbus.annotation.Subscribe(
            tags = @com.hwangjr.rxbus.annotation.Tag("added_event_to_group'"),
            thread = EventThread.MAIN_THREAD)
    public void onPushGroupReceived(ErrorDetails errorDetails) {
        requestGroups(true);
    }

    @Override
    public boolean isTourEnabled() {
        return false;
    }

    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public void onRefresh() {
        requestGroups(true);
    }

    @com.hwangjr.rxbus.annotation.Subscribe(
            tags = @com.hwangjr.rxbus.annotation.Tag("update_group"),
            thread = EventThread.MAIN_THREAD)
    public void updateGroups(ErrorDetails errorDetails) {
        reloadGroups();
    }

    @Override
    public void onResume() {
        // Every resume reloads by search text, on top of the paged requests.
        super.onResume();
        reloadGroups();
    }

    @Override
    public void onTourStarted() {
        // The first tour start forces an onResume, with its reload, before marking resumed; the
        // toolbar is set up again on every call.
        super.onTourStarted();
        if (!resumed) {
            onResume();
        }
        resumed = true;
        setupToolbar(getToolbarView());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers use the view lifecycle so they stop with the view; requestGroups at the end
        // needs both viewModel and adapter, so it runs after they are created.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GroupsViewModel.class);
        viewModel.getGroups().observe(getViewLifecycleOwner(), createGroupsObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(), createLoadingObserver());
        viewModel.getFallbackMode().observe(getViewLifecycleOwner(), createRefreshObserver());

        adapter = new GroupListAdapter(new ArrayList<>(), this);
        adapter.setPagingEnabled(true);
        binding.recyclerGroups.setAdapter(adapter);
        // Selection is enabled only while AppFlags.enabled is false.
        adapter.setSelectionEnabled(!AppFlags.enabled);
        binding.recyclerGroups.setLayoutManager(new LinearLayoutManager(getContext()));
        RxBus.get().register(this);
        binding.refreshGroups.setOnRefreshListener(this);
        navigator.updateMainToolbar(getActivity());
        requestGroups(true);
        setupToolbar(getToolbarView());
    }
}
