/*
 * onViewCreated obtains the view model through the injected factory, registers four observers tied
 * to the view lifecycle, installs an initially empty adapter and then starts the first load.
 * Loaded lists replace the adapter items, the loading flag dims the adapter, error messages become
 * toasts and a true accept result hands off to the navigator. The adapter's dimmed state also
 * guards taps, so no accept is sent while a request is running.
 */
package app.family.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.FamilyInvitationAdapter;
import app.family.FamilyNavigator;
import app.tour.ItemListAdapter;
import app.tour.ShowcaseFragment;
import app.ui.binding.InvitesToFamilyBinding;
import app.usecase.UserRequest;

import com.evveria.app.data.user.model.FamilyInvitation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists pending family invitations. Tapping one sends the accept request through the view model,
 * and a successful result then opens the main screen.
 */
public class FamilyInvitationsFragment extends ShowcaseFragment implements ItemListAdapter.OnItemClickListener {

  @Inject
  ViewModelProvider.Factory viewModelFactory;
  @Inject
  FamilyNavigator navigator;
  FamilyInvitationAdapter adapter;

  private InvitesToFamilyBinding binding;
  private FamilyInvitationsViewModel viewModel;

  @Override
  public int getTitleRes() {
    return 0;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = InvitesToFamilyBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Scoped to this fragment, so a recreated view after a configuration change gets the same view
    // model and its state.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(FamilyInvitationsViewModel.class);
    viewModel.getInvitations().observeEvent(getViewLifecycleOwner(), invitationsObserver());
    viewModel.getInvitationSent().observeEvent(getViewLifecycleOwner(), invitationSentObserver());
    // Loading is a plain MutableLiveData observed with observe, so a recreated view receives the
    // last loading value at once and restores the dimmed state.
    viewModel.getLoading().observe(getViewLifecycleOwner(), loadingObserver());
    viewModel.getErrorMessage().observeEvent(getViewLifecycleOwner(), errorObserver());

    // Must be assigned before loadInvitations, because the observers dereference adapter when
    // results arrive.
    adapter = new FamilyInvitationAdapter(new ArrayList<>(), this);
    binding.invitesList.setAdapter(adapter);

    // Starting the load posts loading true, which dims the list until a result or error arrives.
    viewModel.loadInvitations(new UserRequest());
  }

  private void onInvitationSent(Boolean sent) {
    // Boolean.TRUE.equals treats null the same as false, so only an explicit true from the
    // response navigates.
    if (Boolean.TRUE.equals(sent)) {
      navigator.goToMain(getActivity());
    }
  }

  private void onInvitationsLoaded(List<FamilyInvitation> familyInvitations) {
    adapter.setItems(familyInvitations);
  }

  private void onLoadingChanged(Boolean loading) {
    // The list stays dimmed from subscription until the view model posts false.
    adapter.setDimmed(loading);
  }

  @Override
  public void onItemClick(int position) {
    // Taps are ignored while dimmed, which stops a second request being sent while a load or
    // accept is in flight.
    if (!adapter.isDimmed()) {
      viewModel.sendInvitation(adapter.getItem(position).getFamily().getId());
    }
  }

  private Observer<Boolean> invitationSentObserver() {
    return this::onInvitationSent;
  }

  private Observer<String> errorObserver() {
    return this::showToast;
  }

  private Observer<List<FamilyInvitation>> invitationsObserver() {
    return this::onInvitationsLoaded;
  }

  private Observer<Boolean> loadingObserver() {
    return this::onLoadingChanged;
  }

  /**
   * Sets an empty argument bundle; this screen reads no arguments.
   */
  public static FamilyInvitationsFragment newInstance() {
    Bundle args = new Bundle();
    FamilyInvitationsFragment fragment = new FamilyInvitationsFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
