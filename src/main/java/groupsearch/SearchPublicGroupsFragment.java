/*
 * Shows public groups in a paged list, searched either by the typed query or, when the query is
 * empty and a position is known, by nearness to the device. Typed text and location fixes both end
 * in search(), which builds request parameters and hands them to SearchPublicGroupsViewModel. Its
 * LiveData results come back to onGroupsLoaded or onMoreGroupsLoaded and are drawn by showGroups.
 * Paginate calls onLoadMore near the end of the list and uses the loading and endReached flags to
 * avoid overlapping or surplus requests. Rx subscriptions live in one CompositeDisposable that
 * onStop clears and onStart rebuilds.
 */
package groupsearch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.IntentSender;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.model.RoleMember;
import com.evveria.app.data.group.parameter.GetParametersSearchGroup;
import com.evveria.app.data.group.response.ResponseGroups;
import com.evveria.app.ui.custom.EvveriaSearchView;
import com.evveria.app.ui.group.search_public.SearchPublicGroupsActivity;

import app.adapters.GroupAdapter;
import app.adapters.LoadingAdapter;
import app.di3.ExecutorsModule;
import app.invite3.ContactPermissionDialog;
import app.location.LocationClient;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import app.tour.Constants;
import app.tour.ShowcaseFragment;
import app.ui.binding.SearchPublicGroupsFragmentBinding;
import app.util.AnalyticsHelper;
import app.util.DistanceFormatter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.paginate.Paginate;

import app.rx.RxSearchView;

public class SearchPublicGroupsFragment extends ShowcaseFragment implements Paginate.Callbacks{

    /**
     * Set at the end of the first onStart, whatever the dialog outcome, so the location permission
     * dialog is offered at most once per fragment instance.
     */
    private boolean permissionRequested;

    /**
     * Set when onStop clears the subscriptions, so onStart subscribes them again.
     */
    private boolean subscriptionsCleared;

    /**
     * Set once startLocationUpdates has run, so location updates are resumed after a stop.
     */
    private boolean locationUpdatesStarted;

    /**
     * Holds the query stream and the location subscriptions; it is cleared in onStop and disposed
     * in onDestroy.
     */
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    private SearchPublicGroupsFragmentBinding binding;
    private GroupAdapter adapter;
    private EvveriaSearchView searchView;

    /**
     * Package-private so SearchPublicGroupsFragmentInjector can assign them. onViewCreated uses
     * viewModelFactory, locationProvider, locationSettingsRequest, repository and both schedulers,
     * so they must be set before the view is created.
     */
    ViewModelProvider.Factory viewModelFactory;
    AnalyticsHelper dataSource;
    DistanceFormatter repository;
    private SearchPublicGroupsViewModel viewModel;
    ExecutorsModule backgroundScheduler;
    ExecutorsModule uiScheduler;
    GroupNavigator navigator;
    LocationClient locationProvider;
    LocationRequest locationRequest;
    LocationSettingsRequest locationSettingsRequest;
    private Observable<Location> locationObservable;
    /**
     * Latest debounced search text. It is null until the query stream delivers a value, and
     * TextUtils.isEmpty treats null and empty text alike.
     */
    private String query;
    /**
     * Most recent non-null fix from either location source. Once set it is never cleared, so later
     * searches keep sending it.
     */
    private Location lastLocation;
    /**
     * True from the start of search() until a page or an error arrives. Paginator reads it through isLoading()
     * so page requests do not overlap.
     */
    private boolean loading = false;
    private Paginate paginator;
    /**
     * True when the latest page had no next link; Paginate reads it through hasLoadedAllItems. A
     * new search leaves it unchanged until its own page arrives.
     */
    private boolean endReached = false;

    /**
     * Each settings result emitted by checkSettings is switched into a new location-updates
     * stream; fetchLocation does not read the result.
     */
    @SuppressLint("MissingPermission")
    private Function<LocationSettingsResult, ObservableSource<Location>> createLocationFetcher() {
        return result -> fetchLocation(result);
    }

    private Consumer<Location> createLocationSuccessListener() {
        return location -> onLocationUpdated(location);
    }

    private Consumer<Throwable> createLocationErrorListener() {
        return err -> onLocationError(err);
    }

    private Consumer<LocationSettingsResult> createSettingsResultListener() {
        return result -> resolveLocationSettings(result);
    }

    private Consumer<String> createQueryListener() {
        return q -> onQueryChanged(q);
    }

    /**
     * Built lazily on the first loaded page of each view, when binding and the adapter exist. Later
     * calls return early, so only one Paginator is ever attached to the list.
     */
    private void ensurePaginator() {
        if (paginator != null) {
            return;
        }
        // A threshold of 2 triggers onLoadMore once scrolling comes within two items of the end.
        // The loading row is drawn by LoadingAdapter while a page is fetched.
        paginator = Paginate.with(binding.recyclerSearch, this)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(true)
                .setLoadingListItemCreator(new LoadingAdapter())
                .build();
    }

    private void setupSearchView(View toolbar) {
        searchView = (EvveriaSearchView)toolbar.findViewById(R.id.view_search);
        searchView.setQueryHint(getString(R.string.hint_search_public_groups));
        subscribeToQueries();
    }

    /**
     * The 300 ms debounce collapses fast typing: keystrokes less than 300 ms apart, such as p, pa,
     * par, park, yield only park. distinctUntilChanged then drops a value equal to the previous
     * one. Because the subscription sits in disposables, onStop cancels it and onStart calls this
     * again.
     */
    private void subscribeToQueries() {
        disposables.add(RxSearchView.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(uiScheduler.provideIoScheduler())
                .observeOn(uiScheduler.provideMainScheduler())
                .subscribe(createQueryListener()));
    }

    private ObservableSource fetchLocation(LocationSettingsResult result) {
        return locationProvider.locationUpdates(locationRequest);
    }

    /**
     * Records the fix and starts a first search only when no query is typed, the list is empty and
     * no request is in flight. This keeps a stream of updates from re-running the search or
     * replacing typed results.
     */
    private void onLocationUpdated(final Location location) {


        Log.d("lastKnown", "locationUpdates "+location);
        if (location != null) {
            lastLocation = location;
            if (TextUtils.isEmpty(query) && (adapter.getItemCount() == 0) && !loading) {
                search(true);
            }
        }
    }

    private void onLocationError(final Throwable err) {
        showToast(err.getMessage());
    }

    /**
     * Only RESOLUTION_REQUIRED is acted on; other status codes fall through with nothing done. The
     * resolution is started on the host activity with request code 0, so its result goes to the
     * activity rather than this fragment.
     */
    private void resolveLocationSettings(final LocationSettingsResult result) {
        final Status status = result.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied. Show the user a dialog to
                // upgrade location settings

                try {
                    // Show the dialog by calling startResolutionForResult().
                    status.startResolutionForResult(getActivity(), 0);
                } catch (IntentSender.SendIntentException e) {
                    Log.e("MainActivity", "Error opening settings activity.", e);
                }
                break;
        }
    }

    /**
     * Every distinct query, including an empty one, restarts from offset 0.
     */
    private void onQueryChanged(String query) {
        Log.d("handlerQuery ", "handlerQuery " + query);
        this.query = query;
        search(true);
    }

    /**
     * Handles results posted to getSearchGroups, which the ViewModel fills from searchMoreGroups,
     * the query path; these rows are shown without a header. An empty next link sets endReached
     * and tells Paginate no more data follows. A null response or null list only clears loading.
     */
    private void onGroupsLoaded(ResponseGroups groups) {
        loading = false;
        ensurePaginator();
        if (groups != null) {
            endReached = TextUtils.isEmpty(groups.getNext());
            if (groups.getList() != null) {
                showGroups(groups.getList(), false, !TextUtils.isEmpty(groups.getPrevious()));
                paginator.setHasMoreDataToLoad(!TextUtils.isEmpty(groups.getNext()));
            }
        }
    }

    /**
     * Clearing loading lets Paginate or a location fix trigger another attempt.
     */
    private void onGroupsError(final String message) {
        loading = false;
        showToast(message);
    }

    /**
     * Handles results posted to getMoreGroups, which the ViewModel fills from searchGroups, the
     * nearby path; these rows are shown with the adapter header enabled. The next and previous
     * links are read as in onGroupsLoaded.
     */
    private void onMoreGroupsLoaded(ResponseGroups groups) {
        loading = false;
        ensurePaginator();
        if (groups != null) {
            endReached = TextUtils.isEmpty(groups.getNext());
            if (groups.getList() != null) {
                showGroups(groups.getList(), true, !TextUtils.isEmpty(groups.getPrevious()));
                paginator.setHasMoreDataToLoad(!TextUtils.isEmpty(groups.getNext()));
            }
        }
    }

    private void openGroup(Group group) {
        navigator.openGroupDetails(getActivity(), group);
    }

    /**
     * Guest groups go through viewModel.openGroup, which runs SaveGroupUseCase and reaches
     * openGroup here via getSelectedGroup before navigating. Any other role opens the details
     * screen at once.
     */
    private void onGroupClicked(final int position) {
        final Group group = adapter.getItem(position);
        if (group.getRoleType() == RoleMember.GUEST) {
            viewModel.openGroup(group);
        } else {
            navigator.openGroupDetails(getActivity(), adapter.getItem(position));
        }
    }


    private void onAddGroupClicked(View v) {
        navigator.openAddGroup(getActivity(), this);
    }

    /**
     * search() reaches this only when lastLocation is non-null, so from there the nearby request
     * is sent.
     */
    private void applyNearbyParameters(GetParametersSearchGroup.Builder params) {
        params.isNearby(true);
        if (lastLocation != null) {
            params.locationLat(String.valueOf(lastLocation.getLatitude()));
            params.locationLng(String.valueOf(lastLocation.getLongitude()));
            viewModel.searchGroups(params.build());
        }
    }

    /**
     * The query may be null or empty here when no fix is known. Coordinates are added whenever a
     * fix exists, and the request goes through searchMoreGroups.
     */
    private void applyQueryParameters(GetParametersSearchGroup.Builder params) {
        params.query(query);
        if (lastLocation != null) {
            params.locationLat(String.valueOf(lastLocation.getLatitude()));
            params.locationLng(String.valueOf(lastLocation.getLongitude()));
        }
        viewModel.searchMoreGroups(params.build());
    }

    public static SearchPublicGroupsFragment newInstance() {
        final Bundle args = new Bundle();
        final SearchPublicGroupsFragment fragment = new SearchPublicGroupsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Observer<ResponseGroups> createGroupsObserver() {
        return (groups) -> onGroupsLoaded(groups);
    }

    private Observer<String> createErrorObserver() {
        return (message) -> onGroupsError(message);
    }

    private Observer<ResponseGroups> createMoreGroupsObserver() {
        return (groups) -> onMoreGroupsLoaded(groups);
    }

    private Observer<Group> createGroupObserver() {
        return (group) -> openGroup(group);
    }
    /**
     * When isTourCompleted() is false, only a toast is shown and loading stays unchanged.
     * Otherwise loading is set before the request, so Paginate and onLocationUpdated hold off
     * until a page or an error clears it.
     */
    private void search(boolean refresh) {
        if (!isTourCompleted()) {
            showToastRes(R.string.internet_connection);
            return;
        }
        loading = true;

        final GetParametersSearchGroup.Builder params = GetParametersSearchGroup.Builder
                .aGetParametersSearchGroup();


        // A refresh starts at offset 0. A load-more uses the current adapter count, so with 20
        // rows shown the next request asks for offset 20 and PAGE_SIZE rows.
        params.offset(refresh ? "0" : String.valueOf(adapter.getItemCount()));
        params.limit(String.valueOf(Constants.PAGE_SIZE));
        Log.d("search ", "handlerQuery " + lastLocation);
        // Nearby mode needs both an empty query and a known position; any typed text, or no fix
        // yet, selects the query path.
        if (TextUtils.isEmpty(query) && (lastLocation != null)) {
            applyNearbyParameters(params);
        } else {
            applyQueryParameters(params);
        }
    }

    /**
     * The cast means this fragment only works inside a SearchPublicGroupsActivity. The added
     * toolbar layout holds the search view that setupSearchView looks up.
     */
    private View getToolbar() {
        return ((SearchPublicGroupsActivity) getActivity()).addContentView(R.layout.layout_toolbar_search);
    }

    /**
     * An empty previous link marks a first page, which replaces the list; a non-empty one marks a
     * later page, which is appended. The empty-text frame takes the list's place whenever the
     * adapter ends up with no rows.
     */
    private void showGroups(List<Group> groups, boolean moreGroups, boolean expand) {
        adapter.setShowHeader(moreGroups);
        if (expand) {
            adapter.addGroups(groups);
        } else {
            adapter.setItems(groups);
        }
        if (adapter.getItemCount() == 0) {
            binding.recyclerSearch.setVisibility(View.GONE);
            binding.emptyTextFrame.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerSearch.setVisibility(View.VISIBLE);
            binding.emptyTextFrame.setVisibility(View.GONE);
        }

    }

    public void onPaginationReset() {

    }

    /**
     * Paginate calls this after checking isLoading and hasLoadedAllItems; search(false) continues
     * from the current row count.
     */
    @Override
    public void onLoadMore() {
        Log.d("onLoadMore", "searchPublicGroups");
        search(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return endReached;
    }

    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    /**
     * Called by LocationPermissionHelper when permission is denied. It runs a fresh search with
     * whatever query and location are held.
     */
    public void reloadGroups() {
        search(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onOptionsItemSelected to receive the cancel item.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SearchPublicGroupsFragmentBinding.inflate(inflater);
        return binding.getRoot();

    }

    public boolean isShowcaseEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final teardown. onStop only clears, so subscriptions can be re-added until this point.
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The paginator is bound to this view's RecyclerView; nulling it lets ensurePaginator
        // build a new one for the next view.
        if (paginator != null) {
            paginator.unbind();
            paginator = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        if (item.getItemId() == R.id.item_cancel) {
            getActivity().finish();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("onResume", "searchPublicGroups");
        // Refreshes on return only when there is something to search by. With neither a query nor
        // a fix, the list waits for the first location or query event.
        if ((!TextUtils.isEmpty(query)) || (lastLocation != null)) {
            search(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop cleared the query and location subscriptions, so both are rebuilt here. Location
        // updates are resubscribed only if they had been started before.
        if (subscriptionsCleared) {
            subscriptionsCleared = false;
            subscribeToQueries();
            if (locationUpdatesStarted) {
                startLocationUpdates();
            }
        }
        // The dialog appears only on the first start and only when the permission is missing.
        // Confirming leads to the system request; cancelling does nothing.
        if (!permissionRequested) {
            if (!navigator.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                navigator.showLocationPermissionDialog(getContext(), getFragmentManagerSafe(), new ContactPermissionDialog.ContactPermissionListener() {
                    @Override
                    public void onConfirm() {
                        LocationPermissionHelper.requestLocationPermission( SearchPublicGroupsFragment.this);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
        permissionRequested = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is set only when something was cleared, so onStart does not resubscribe after a
        // stop with nothing active.
        if (disposables.size() > 0) {
            disposables.clear();
            subscriptionsCleared = true;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(SearchPublicGroupsViewModel.class);

        viewModel.getSearchGroups().observe(getViewLifecycleOwner(), createGroupsObserver());
        viewModel.getMoreGroups().observe(getViewLifecycleOwner(), createMoreGroupsObserver());
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), createErrorObserver());
        viewModel.getSelectedGroup().observe(getViewLifecycleOwner(), createGroupObserver());
        // Built once per view but not subscribed here; startLocationUpdates subscribes it.
        // Settings results pass through resolveLocationSettings before flatMap swaps them for
        // position updates, which are delivered on the main scheduler.
        locationObservable = locationProvider
                .checkSettings(locationSettingsRequest)
                .doOnNext(createSettingsResultListener())
                .flatMap(createLocationFetcher())
                .observeOn(backgroundScheduler.provideMainScheduler());

        // Starts empty; rows arrive only through showGroups.
        adapter = new GroupAdapter(repository, new ArrayList<>(), (position) -> onGroupClicked(position));
        binding.recyclerSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerSearch.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        binding.recyclerSearch.setAdapter(adapter);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(binding.recyclerSearch.getContext(), DividerItemDecoration.VERTICAL);
        Drawable divider = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.item_divider);
        if (divider != null) {
            itemDecorator.setDrawable(divider);
        }
        binding.recyclerSearch.addItemDecoration(itemDecorator);
        setupSearchView(getToolbar());

        binding.viewEmptyTextButton.setOnClickListener((v) -> onAddGroupClicked(v));
    }

    /**
     * Subscribes both the settings-checked update stream and a lastLocation() read, so an earlier
     * fix can start the first search before live updates arrive; both feed onLocationUpdated. Each
     * call adds new subscriptions, and the flag lets onStart repeat this after onStop.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        locationUpdatesStarted = true;
        disposables.add(locationObservable.subscribe(createLocationSuccessListener(), createLocationErrorListener()));
        disposables.add(locationProvider.lastLocation().observeOn(backgroundScheduler.provideMainScheduler()).subscribe(createLocationSuccessListener(), createLocationErrorListener()));
    }

}
