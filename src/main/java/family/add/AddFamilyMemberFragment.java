/*
 * Shows a form for inviting a person to the user's family and submits it through
 * AddFamilyMemberViewModel. The form can be prefilled from a phone contact passed in the
 * arguments. The add menu action swaps its icon for a progress spinner and calls
 * submitFamilyMember, which builds the request from the two name fields plus the contact's email
 * and first phone. The view model's loading, error, invitation-sent and members-refreshed streams
 * are observed for the view's lifetime: when loading ends the options menu is rebuilt, and a
 * refresh posts a bus event and moves to the family details. navigator and viewModelFactory must
 * be injected before onViewCreated runs.
 */
package family.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.parameter.ParameterAddToFamily;

import app.family.FamilyNavigator;
import app.tour.ShowcaseFragment;
import app.ui.binding.InviteUserToFamilyBinding;
import errors.ErrorDetails;
import com.hwangjr.rxbus.RxBus;

public class AddFamilyMemberFragment extends ShowcaseFragment {

    /**
     * Set from outside by AddFamilyMemberFragmentInjector; used for toasts and for moving to the
     * family details screen.
     */
    FamilyNavigator navigator;
    /**
     * Also set by the injector; onViewCreated builds the view model with it, so it must be present
     * by then.
     */
    ViewModelProvider.Factory viewModelFactory;

    private InviteUserToFamilyBinding binding;
    private AddFamilyMemberViewModel viewModel;

    @Override
    public int getTitleRes() {
        return R.string.family_member_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onOptionsItemSelected receives the add action.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InviteUserToFamilyBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call at the end of onViewCreated, so the bus stops holding this
        // fragment once its view is gone.
        RxBus.get().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // When isTourCompleted returns false, no request is sent and only a toast is shown,
            // yet the item still counts as handled.
            if (!isTourCompleted()) {
                showToastRes(R.string.internet_connection);
                return true;
            }
            // Replaces the action's icon with a spinner while the request runs; onLoadingChanged
            // later calls invalidateOptionsMenu, which rebuilds the menu.
            ProgressBar progressView = new ProgressBar(getContext());
            item.setActionView(progressView);
            // Height is in raw pixels, not dp, so the spinner's on-screen size varies with screen
            // density.
            progressView.getLayoutParams().height = 60;
            submitFamilyMember();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the same view model, and any request in flight, survives a
        // configuration change.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AddFamilyMemberViewModel.class);
        // All four streams are bound to the view's lifecycle owner rather than the fragment's, so
        // observers are dropped with the view and not stacked up when the view is recreated.
        viewModel.getErrorMessage().observeEvent(getViewLifecycleOwner(), messageObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(), loadingObserver());
        viewModel.getInvitationSent().observeEvent(getViewLifecycleOwner(), invitationSentObserver());
        viewModel.getMembersRefreshed().observeEvent(getViewLifecycleOwner(), membersRefreshObserver());

        // Arguments must be non-null, which newInstance ensures; the contact is optional and, when
        // present, fills both name fields and the avatar.
        if (getArguments().containsKey("phone_contact")) {
            ContactParticipant participant = getArguments().getParcelable("phone_contact");
            binding.editUserLastNameInviteToFamily.setText(participant.getLastName());
            binding.etUserFirstNameInviteToFamily.setText(participant.getFirstName());
            // The avatar loads from the contact's URL, cropped to a circle through Glide's request
            // options, with the display name passed alongside.
            binding.avUserInviteToFamily.setAvatar(participant.avatarUrl, participant.getDisplayName(),
                    RequestOptions.circleCropTransform());
        }

        // Registered only after the view is set up and unregistered in onDestroyView, so the
        // registration follows the view's life rather than the fragment's.
        RxBus.get().register(this);
    }

    private Observer<String> messageObserver() {
        return this::showMessage;
    }

    private Observer<Void> invitationSentObserver() {
        return this::onInvitationSent;
    }

    private Observer<Boolean> loadingObserver() {
        return this::onLoadingChanged;
    }

    private Observer<Void> membersRefreshObserver() {
        return this::onMembersRefresh;
    }

    private void showMessage(String message) {
        navigator.showToastText(getContext(), message);
    }

    private void onInvitationSent(Void aVoid) {
        showToastRes(R.string.invitation_sent);
    }

    private void onLoadingChanged(Boolean isLoading) {
        // Only the end of loading is handled; it rebuilds the options menu that
        // onOptionsItemSelected changed to show a spinner.
        if (!isLoading) {
            getActivity().invalidateOptionsMenu();
        }
    }

    private void onMembersRefresh(Void aVoid) {
        // Posts a refresh_members event for other bus subscribers, then shows the family details;
        // this runs only when the view model found the new member active.
        RxBus.get().post("refresh_members", new ErrorDetails(-1));
        navigator.showFamilyDetails(getActivity(), getActivity().getSupportFragmentManager(), false);
    }

    /**
     * Reads the current text of both name fields, so it must run after onCreateView; the network
     * work itself happens in the view model.
     */
    public void submitFamilyMember() {
        ParameterAddToFamily parameters = new ParameterAddToFamily.Builder()
                .lastName(binding.editUserLastNameInviteToFamily.getText().toString())
                .firstName(binding.etUserFirstNameInviteToFamily.getText().toString())
                .build();
        // Without a contact argument, only the two names are sent.
        if (getArguments().containsKey("phone_contact")) {
            ContactParticipant participant = getArguments().getParcelable("phone_contact");
            parameters.setEmail(participant.getEmail());
            // Only the first phone number is sent. No phone is sent if the contact's phone list
            // is empty.
            if (!participant.getPhones().isEmpty()) {
                parameters.setMobilePhone(participant.getPhones().get(0));
            }
        }
        viewModel.addFamilyMember(parameters);
    }

    /**
     * The contact goes under the same phone_contact key that onViewCreated and submitFamilyMember
     * read back.
     */
    public static AddFamilyMemberFragment newInstance(final ContactParticipant friend) {
        Bundle args = new Bundle();
        AddFamilyMemberFragment fragment = new AddFamilyMemberFragment();
        args.putParcelable("phone_contact", friend);
        fragment.setArguments(args);
        return fragment;
    }
}
