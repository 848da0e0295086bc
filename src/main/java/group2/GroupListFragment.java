/*
 * Screen that lists groups the user can add events to, along with the user's first family, and
 * hands the chosen one back to the calling activity. The fragment asks the view model for the
 * user, then for that user's first family; observers on the view model's LiveData bind the
 * results. Paging through Paginate, typing a search and pull-to-refresh all go through loadGroups,
 * which either restarts at offset 0 or moves ahead by 20. Tapping a group or the family frame ends
 * the activity with an AddEventsTo result through GroupNavigator. Tapping past the items opens the
 * add-group screen instead, and returning from it reloads the list.
 */
package group2;

import android.content.Intent;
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

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.parameter.GetParametersListGroup;
import com.evveria.app.data.group.response.ResponseGroups;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.User;
import com.evveria.app.ui.events.models.AddEventsTo;

import com.hwangjr.rxbus.RxBus;

import app.adapters.GroupAdapter3;
import app.adapters.LoadingAdapter;
import app.tour.Constants;
import app.tour.SectionedAdapter;
import app.tour.ShowcaseFragment;
import app.tour.UiHelper;
import app.ui.binding.ChooseGroupFragmentBinding;

import java.util.ArrayList;

import com.paginate.Paginate;

public class GroupListFragment extends ShowcaseFragment implements SectionedAdapter.Listener, SwipeRefreshLayout.OnRefreshListener, Paginate.Callbacks  {

    /**
     * Created in onViewCreated, so it is null before the view exists.
     */
    GroupViewModel viewModel;

  ViewModelProvider.Factory viewModelFactory;
  /**
   * Offset of the latest groups request: 0 on a reset, otherwise the previous value plus 20.
   */
  int offset;

    GroupNavigator navigator;

    /**
     * Built in onViewCreated. onGroupsLoaded replaces its items for a first page and appends items
     * for later pages.
     */
    GroupAdapter3 adapter;
    /**
     * Counts the first finished groups load and finished family loads. It is never reset, so only
     * the pass through exactly 2 shows the content.
     */
    private int loadStage;
    private String searchText;
    private ChooseGroupFragmentBinding binding;
    /**
     * Non-null from the first groups response of a view until onDestroyView. It also marks that
     * the first response has already been counted in loadStage.
     */
    private Paginate paginator;
    /**
     * True from a loadGroups call until the next groups response arrives. Paginate reads it
     * through isLoading and asks for no further page while it is true.
     */
    private boolean loading = false;
    /**
     * Set from whether the latest response had a next link; Paginate reads it through
     * hasLoadedAllItems.
     */
    private boolean lastPage = false;

    // Content is shown once both the groups and the family have been loaded.
    private void showContent() {
        // One family load and one first groups load bring the count to 2, in either order. A user
        // without a family never reaches 2, and onUserLoaded shows the list by another path.
        if (loadStage == 2) {
            binding.familyFrame.container.setVisibility(View.VISIBLE);
            binding.recyclerGroups.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The paginator is built on the first groups response of each view. The null check keeps
     * later responses from building a second one.
     */
    private void setupPaginator() {
        if (paginator != null) {
            return;
        }

        // addLoadingListItem puts a loading row at the end of the list, and LoadingAdapter
        // supplies that row's view.
        paginator = Paginate.with(binding.recyclerGroups, this)
                .addLoadingListItem(true)
                .setLoadingListItemCreator(new LoadingAdapter())
                .build();
    }

    /**
     * Each family delivered adds one to loadStage before showContent checks it.
     */
    private void bindFamily(Family family) {
        binding.familyFrame.familyNameText.setText(family.getName());
        loadStage += 1;
        showContent();
    }

    /**
     * Copies the view model's loading flag onto the swipe-refresh spinner.
     */
    private void setRefreshing(Boolean refreshing) {
        binding.refreshGroups.setRefreshing(refreshing);
    }

    /**
     * Only the first family in the user's list is requested. Its frame appears after both
     * bindFamily and the first groups response have run.
     */
    private void onUserLoaded(User user) {
        if (user != null && user.getFamilies() != null && user.getFamilies().size() > 0) {
            String familyId = user.getFamilies().get(0).getId();
            viewModel.loadFamily(familyId);
        } else {
            // Without a family only the groups list is shown.
            binding.recyclerGroups.setVisibility(View.VISIBLE);
        }
    }

    private void onGroupsLoaded(ResponseGroups list) {
        // paginator is still null only before the first response of this view. So only that
        // response counts toward loadStage, and later pages or refreshes do not.
        if (paginator == null) {
            loadStage += 1;
        }
        showContent();
        // Cleared before the null check, so a null response still lets Paginate ask for more.
        loading = false;
        // Must run before setHasMoreDataToLoad below, which needs a paginator.
        setupPaginator();
        if (list != null) {
            // A missing or empty next link marks the last page.
            lastPage = TextUtils.isEmpty(list.getNext());
            // A previous link means this is a later page, so its items are appended. A first page,
            // as after a reset, search or refresh, replaces the list.
            if (!TextUtils.isEmpty(list.getPrevious())) {
                adapter.appendItems(list.getList());
            } else {
                adapter.setItems(list.getList());
            }
            // Tells the adapter whether a search is active, based on the current search text.
            adapter.setSearching(!TextUtils.isEmpty(searchText));
            paginator.setHasMoreDataToLoad(!TextUtils.isEmpty(list.getNext()));
        }
    }

  /**
   * Starts the add-group activity from this fragment, so its result comes back to onActivityResult
   * with request code 103.
   */
  private void openAddGroup() {
    navigator.startAddGroup(getActivity(), GroupListFragment.this);
  }

    /**
     * All four family-frame click handlers select the family in the same way, whichever part of
     * the frame was tapped.
     */
    private void onSelectCurrentClicked(View view) {
        selectCurrentGroup();
    }

    private void onSelectFirstClicked(View view) {
        selectCurrentGroup();
    }

    private void onSelectSecondClicked(View view) {
        selectCurrentGroup();
    }

    private void onSelectThirdClicked(View view) {
        selectCurrentGroup();
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    /**
     * Example: a reset sends offset 0, and two onLoadMore calls after it send 20, then 40. The
     * current search text goes with every request, so paging stays inside the search.
     */
    private void loadGroups(boolean reset) {
        loading = true;
        offset = reset ? 0 : offset + 20;
        GetParametersListGroup params =
                new GetParametersListGroup.Builder()
                        .offset(String.valueOf(offset))
                        .limit(String.valueOf(Constants.PAGE_SIZE))
                        .searchText(searchText)
                        .isAddEventsAvailableFilter(true)
                        .build();
        viewModel.loadGroups(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the request code that GroupNavigator.startAddGroup uses. Coming back from the
        // add-group screen reloads from the first page, whatever the result code.
        if (requestCode == 103) {
            loadGroups(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called, which adds the search menu item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_choose_group, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because every view step from onViewCreated on uses it.
        binding = ChooseGroupFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of the RxBus.get().register(this) call at the end of onViewCreated.
        RxBus.get().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field lets setupPaginator build a new paginator for the next view of this
        // fragment.
        if (paginator != null) {
            paginator.unbind();
            paginator = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Reports the search item as handled and every other item as unhandled, without calling
        // super.
        return id == R.id.item_action_search;
    }

    public static GroupListFragment newInstance() {
        Bundle args = new Bundle();
        GroupListFragment fragment = new GroupListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated loads only the user, so the first groups page is requested here. Every
        // later resume reloads from offset 0.
        loadGroups(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment and built by the injected factory, which must
        // already be set.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GroupViewModel.class);

        // The observers use the view's lifecycle owner, so they stop with the view and are not
        // added twice when the view is recreated.
        viewModel.getGroups().observe(getViewLifecycleOwner(), groupsObserver());

        viewModel.getLoading().observe(getViewLifecycleOwner(), refreshObserver());

        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), userObserver());

        viewModel.getFamilyLiveData().observe(getViewLifecycleOwner(), familyObserver());

        // Starts with an empty list; items arrive through onGroupsLoaded.
        adapter = new GroupAdapter3(new ArrayList<>(), this);
        adapter.setShowAddFirstHint(true);

        // Orientation 1 is vertical in DividerItemDecoration. The custom divider is used only when
        // the drawable resolves.
        androidx.recyclerview.widget.DividerItemDecoration decoration = new androidx.recyclerview.widget.DividerItemDecoration(binding.recyclerGroups.getContext(), 1);
        Drawable d = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.item_divider);
        if (d != null) {
            decoration.setDrawable(d);
        }
        binding.recyclerGroups.addItemDecoration(decoration);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerGroups.setLayoutManager(mLayoutManager);
        binding.recyclerGroups.setAdapter(adapter);

        binding.viewSearch.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String newText) {
            // Typing starts a search only from 3 characters. Clearing the box reloads the full
            // list only if a search was active. Example: "ab" does nothing, "abc" searches, and
            // emptying the box after "abc" reloads without a filter.
            boolean name = newText.length() >= 3;
            if (name || TextUtils.isEmpty(newText) && !TextUtils.isEmpty(searchText)) {
              searchText = newText;
              loadGroups(true);
            }
            // Returning false keeps the SearchView's default handling.
            return false;
          }

          @Override
          public boolean onQueryTextSubmit(String query) {
            // Submitting searches at any length, including under 3 characters.
            searchText = query;
            loadGroups(true);
            return false;
          }
        });

        RxBus.get().register(this);

        binding.refreshGroups.setOnRefreshListener(this);

        // Starts the chain that ends with the family load; the groups load starts in onResume.
        viewModel.loadUser();

        // All four areas of the family frame return the family as the choice.
        binding.familyFrame.familyImage.setOnClickListener(this::onSelectCurrentClicked);
        binding.familyFrame.familyLeftLayout.setOnClickListener(v -> onSelectFirstClicked(v));
        binding.familyFrame.familyNameText.setOnClickListener(v -> onSelectSecondClicked(v));
        binding.familyFrame.container.setOnClickListener(v -> onSelectThirdClicked(v));
    }

    /**
     * These four methods wrap the handlers as LiveData observers for onViewCreated.
     */
    private Observer<Family> familyObserver() {
        return this::bindFamily;
    }

    private Observer<Boolean> refreshObserver() {
        return this::setRefreshing;
    }

    private Observer<User> userObserver() {
        return this::onUserLoaded;
    }

    private Observer<ResponseGroups> groupsObserver() {
        return this::onGroupsLoaded;
    }

  /**
   * Returns the family as the choice, with an empty id and the family flag set. It depends on the
   * family having loaded, because the view model's getFamily is null until then.
   */
  private void selectCurrentGroup() {
    AddEventsTo choose = new AddEventsTo();
    choose.setId("");
    choose.setName(viewModel.getFamily().getName());
    choose.setFamily(true);

    navigator.returnSelectedGroup(getActivity(), choose);
  }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public boolean hasShowcase() {
        return false;
    }

    @Override
    public void onRefresh() {
        loadGroups(true);
    }

    @Override
    public boolean hasLoadedAllItems() {
        return lastPage;
    }

    /**
     * Paginate calls this near the end of the list while isLoading and hasLoadedAllItems are both
     * false; it requests the next offset.
     */
    @Override
    public void onLoadMore() {
        Log.d("onLoadMore", "loadGroups");
        loadGroups(false);
    }

    @Override
    public void onItemClick(int position) {

        // A valid position picks that group. -1, or any position at or past the item count, opens
        // the add-group screen instead.
        if (position != -1 && adapter.getItems().size() > position) {
            AddEventsTo choose = new AddEventsTo();
            choose.setId(adapter.getItem(position).getId());
            choose.setImage(adapter.getItem(position).getImage());
            choose.setName(adapter.getItem(position).getName());

            navigator.returnSelectedGroup(getActivity(), choose);
        } else {
            UiHelper.hideKeyboard(getContext());
            // Opens the add-group screen 300 ms after the keyboard is hidden.
            new Handler().postDelayed(this::openAddGroup, 300);
        }
    }

    public boolean isShowcaseShown() {
        return false;
    }

    public void onShowcaseFinished() {

    }
}
