/*
 * Shows the members of the user's first family as a selectable list and saves the chosen members
 * to a group. newInstance stores the group id and the ids to preselect, and onCreate reads them
 * back. onViewCreated connects the view model's live data to the views and calls fetchLanvoRa,
 * which delivers the user; that user's first family is then loaded into the adapter. Tapping save
 * sends the adapter's selection through the view model. On success the fragment posts
 * "update_agenda" on RxBus and the navigator closes the activity with RESULT_OK.
 */
package app.lanvora;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.parameter.PostParameterTagMemberGroup;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.User;

import app.adapters.LanvoRaAdapter;
import app.tour.ShowcaseFragment;
import app.util.AppPreferences;
import app.ui.binding.FragmentLanvoRaMembersBinding;
import errors.ErrorDetails;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class LanvoRaFragment extends ShowcaseFragment implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * These package-private fields are set by LanvoRaFragment_MembersInjector and must be in
   * place before onViewCreated.
   */
  AppPreferences session;

  /**
   * Closes the host activity with RESULT_OK once a save succeeds.
   */
  LanvoRaNavigator navigator;

  /**
   * onViewCreated builds the view model with this factory, so it has to be injected before the
   * view is created.
   */
  ViewModelProvider.Factory viewModelFactory;

  LanvoRaViewModel viewModel;

  private FragmentLanvoRaMembersBinding binding;
  private LanvoRaAdapter adapter;
  /**
   * Read in onCreate from the "group_id" argument and empty if that argument is absent; it is sent
   * as the id of the saved group.
   */
  private String groupId;
  /**
   * Ids to preselect in the adapter. It is a copy of the "group_family" argument and stays empty
   * when that argument is missing, so it is never null after onCreate.
   */
  private ArrayList<String> familyIds;

  private void showRefreshing(Boolean refreshing) {
    binding.swipeRefreshLayout.setRefreshing(refreshing);
  }

  private void finishWithResult(Void aVoid) {
    navigator.finishWithResult(getActivity());
  }

  private void showMembers(List<MemberFamily> members) {
    adapter.setItems(members);
  }

  /**
   * Runs when the view model's refreshing value changes, which happens after a save succeeds. Only
   * true posts "update_agenda" on the default RxBus; false does nothing.
   */
  private static void notifyAgendaUpdated(Boolean update) {
    if (update) {
      RxBus.get().post("update_agenda", new ErrorDetails(0));
    }
  }

  /**
   * Only the first family is used: a user with families [A, B] loads A. A null user or a null or
   * empty family list loads nothing, so the list keeps its current items.
   */
  private void onUserLoaded(User user) {
    if (user != null && user.getFamilies() != null && user.getFamilies().size() > 0) {
      loadFamilyGroup(user.getFamilies().get(0).getId());
    }
  }

  private void loadFamilyGroup(String familyId) {
    viewModel.loadGroup(familyId);
  }

  /**
   * Sends the adapter's current selection both as ids and as member objects, together with
   * groupId. The outcome returns through the refreshing and finished live data, not through a
   * return value.
   */
  private void saveGroup() {
    PostParameterTagMemberGroup group = PostParameterTagMemberGroup
        .newBuilder()
        .id(groupId)
        .users(adapter.getSelectedIds())
        .members(adapter.getSelectedMembers())
        .build();
    viewModel.saveGroup(group);
  }

  /**
   * These keys must match the ones onCreate reads, or the group id and the preselection are lost.
   */
  public static LanvoRaFragment newInstance(String groupId, ArrayList<String> selectedUserIds) {
    Bundle bundle = new Bundle();
    bundle.putStringArrayList("group_family", selectedUserIds);
    bundle.putString("group_id", groupId);
    LanvoRaFragment fragment = new LanvoRaFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private Observer<Boolean> refreshingObserver() {
    return this::showRefreshing;
  }

  private Observer<Void> finishObserver() {
    return (Void aVoid) -> this.finishWithResult(aVoid);
  }

  private Observer<List<MemberFamily>> membersObserver() {
    return (List<MemberFamily> m) -> this.showMembers(m);
  }

  private Observer<Boolean> agendaObserver() {
    return (Boolean b) -> notifyAgendaUpdated(b);
  }

  private Observer<User> userObserver() {
    return this::onUserLoaded;
  }

  @Override
  public int getTitleRes() {
    return 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu is not called and the save item never appears.
    setHasOptionsMenu(true);
    familyIds = new ArrayList<>();
    groupId = getArguments().getString("group_id", "");
    ArrayList<String> familyGroupIds = getArguments().getStringArrayList("group_family");
    if (familyGroupIds != null) {
      familyIds.addAll(familyGroupIds);
    }
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_group_family, menu);
    MenuItem saveItem = menu.findItem(R.id.item_save);
    // Clears any action view so save shows as a plain item; onOptionsItemSelected puts a spinner
    // in its place while saving.
    saveItem.setActionView(null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = FragmentLanvoRaMembersBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.item_save) {
      // Shows a spinner in place of the save item while the request runs. Its height is set to 60
      // pixels through the layout params it has once it becomes the action view.
      ProgressBar progressBar = new ProgressBar(getContext());
      item.setActionView(progressBar);
      progressBar.getLayoutParams().height = 60;
      saveGroup();
      return true;
    }
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Scoped to this fragment, so the same view model and its live data outlive a view rebuild
    // while the fragment lives.
    viewModel = new ViewModelProvider(this, viewModelFactory)
        .get(LanvoRaViewModel.class);

    // Every observer is bound to the view lifecycle, so it is dropped when the view is destroyed
    // and added again in the next onViewCreated.
    viewModel.getMembersLiveData().observe(getViewLifecycleOwner(), membersObserver());
    viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), refreshingObserver());

    viewModel.getFinishedLiveData().observeEvent(getViewLifecycleOwner(), finishObserver());
    viewModel.getUserLiveData().observeEvent(getViewLifecycleOwner(), userObserver());
    viewModel.getRefreshingLiveData().observe(getViewLifecycleOwner(), agendaObserver());

    DividerItemDecoration dividerItemDecoration;
    dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(),
        DividerItemDecoration.VERTICAL);
    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.item_divider);
    if (drawable != null) {
      dividerItemDecoration.setDrawable(drawable);
    }
    binding.recyclerView.addItemDecoration(dividerItemDecoration);

    // Starts with no items and uses familyIds as the preselection; members arrive later through
    // showMembers.
    adapter = new LanvoRaAdapter(new ArrayList<>(), familyIds, true, session.getUser());
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    // Loads the user first; onUserLoaded then requests the family, so the list fills in two steps.
    viewModel.fetchLanvoRa();
    binding.swipeRefreshLayout.setOnRefreshListener(this);
  }

  /**
   * Pull-to-refresh repeats the whole user-then-family load, and the spinner follows
   * loadingLiveData through showRefreshing.
   */
  @Override
  public void onRefresh() {
    viewModel.fetchLanvoRa();
  }
}
