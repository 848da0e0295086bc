/*
 * Shows and edits the current family. The view model's family LiveData feeds showFamily, which
 * fills the name field and the member rows; the loading LiveData drives the refresh spinner, and
 * error events become toasts. The family id always comes from viewModel.tracker, and when it is
 * empty no request runs and only the empty name form remains. saveName marks a request as pending
 * through saving, and the next family that arrives with an id completes it: an RxBus "new_family"
 * post and, while validating, a user refresh whose result event leads to the terms. Dragging
 * members reorders the adapter and sends the whole new order.
 */
package app.family2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evveria.app.data.event.parameter.UpdateMemberOrderParameter;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.parameter.LeaveFamilyParameter;
import com.evveria.app.data.user.parameter.PostParameterCreateFamily;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.muehlemann.evveria.app.R;

import java.util.ArrayList;

import app.adapters.FamilyMembersAdapter;
import app.family.FamilyNavigator;
import app.touch.DragStateListener;
import app.touch.ItemTouchCallback;
import app.tour.SectionedAdapter;
import app.tour.ShowcaseFragment;
import app.ui.binding.FamilyDetailsFragmentBinding;
import app.ui.sheet.ConfirmSheet;
import errors.ErrorDetails;

/**
 * The family overview: the family's name, its members in their order (dragged by the handle), and
 * leaving the family. A user without a family names a new one here. In the validating mode of
 * sign-up, saving the name refreshes the stored user (the main screen reads its family from it),
 * then goes on to the terms.
 */
public class FamilyDetailsFragment extends ShowcaseFragment
        implements SectionedAdapter.OnItemClickListener, DragStateListener {

    /**
     * Written by FamilyDetailsFragment_MembersInjector together with navigator; onViewCreated uses
     * both, so injection has to happen before the view is created.
     */
    ViewModelProvider.Factory viewModelFactory;
    FamilyNavigator navigator;

    private FamilyDetailsFragmentBinding binding;
    private FamilyViewModel viewModel;
    private FamilyMembersAdapter adapter;
    /**
     * Built in onViewCreated around an ItemTouchCallback over the same adapter. onDragFinished
     * calls its startDrag, so it has to exist before any row can report a handle press.
     */
    private ItemTouchHelper touchHelper;
    /** Set while a create or rename request runs, so its result counts as saved. */
    private boolean saving;

    /**
     * The flag stored here is what isValidating reads. It hides the leave button and makes a
     * completed save also call loadFamilies(true).
     */
    public static FamilyDetailsFragment newInstance(boolean isValidating) {
        Bundle args = new Bundle();
        args.putBoolean("is_validating", isValidating);
        FamilyDetailsFragment fragment = new FamilyDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleRes() {
        return R.string.family_details;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FamilyDetailsFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model and its LiveData outlive a rebuilt view; the
        // injected factory decides which implementation is created.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FamilyViewModel.class);
        viewModel.getFamily().observe(getViewLifecycleOwner(), this::showFamily);
        viewModel.getLoading().observe(getViewLifecycleOwner(), binding.refreshLayoutCopy::setRefreshing);
        viewModel.getErrorMessage().observeEvent(getViewLifecycleOwner(), this::showMessage);
        // Any user result event moves on to the terms screen, whichever request produced it.
        viewModel.getUserResult().observeEvent(getViewLifecycleOwner(), user -> navigator.goToTerms(getActivity()));

        // The adapter starts empty and showFamily replaces its rows. This fragment is both the
        // item click listener and the drag listener, and onInvitationClick handles the pending
        // members' button.
        adapter = new FamilyMembersAdapter(new ArrayList<>(), this, this::onInvitationClick, this, false);
        binding.membersList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.membersList.setAdapter(adapter);
        touchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter));
        touchHelper.attachToRecyclerView(binding.membersList);

        binding.refreshLayoutCopy.setOnRefreshListener(this::onRefresh);
        binding.getStartedButton.setOnClickListener(v -> saveName());
        binding.leaveFamilyButton.setOnClickListener(v -> confirmLeave());
        // Leaving is not offered while validating. Otherwise the button is shown but stays
        // disabled until showFamily sees a family that has an id.
        binding.leaveFamilyButton.setVisibility(isValidating() ? View.GONE : View.VISIBLE);

        // Registered here and unregistered in onDestroyView, so refreshMembers only runs while the
        // binding exists.
        RxBus.get().register(this);
        // The first load. Later results arrive through the observers set up above.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    /** Loads the current family again; without one, only the name field is shown. */
    public void onRefresh() {
        // The id is read from viewModel.tracker on every refresh, not taken from the family
        // currently shown.
        String familyId = viewModel.tracker.getFamily();
        if (TextUtils.isEmpty(familyId)) {
            // No request runs on this path, so nothing would clear the spinner through the loading
            // LiveData; it is stopped here instead.
            binding.refreshLayoutCopy.setRefreshing(false);
            showFamily(null);
        } else {
            viewModel.createFamily(familyId);
        }
    }

    /**
     * Called for events posted under "refresh_members", the same tag onInvitationClick passes to
     * the contacts screen. The payload is ignored and the whole family reloads.
     */
    @SuppressWarnings("unused")
    @Subscribe(tags = {@Tag("refresh_members")}, thread = EventThread.MAIN_THREAD)
    public void refreshMembers(ErrorDetails code) {
        onRefresh();
    }

    private boolean isValidating() {
        return getArguments() != null && getArguments().getBoolean("is_validating", false);
    }

    private void showFamily(@Nullable Family family) {
        // A family exists only if it has a non-empty id. With null, or with a family that has no
        // id, the form is empty: no rows, leave is disabled, and the name field keeps whatever was
        // typed.
        boolean exists = family != null && !TextUtils.isEmpty(family.getId());
        if (exists) {
            binding.familyNameEdit.setText(family.getName());
        }
        // The adapter gets a copy of the member list, so reordering rows does not change the
        // Family object the view model holds. A null member list shows as no rows.
        adapter.setItems(exists && family.getMembers() != null ? new ArrayList<>(family.getMembers()) : new ArrayList<>());
        binding.leaveFamilyButton.setEnabled(exists);
        // Completes a pending save. Example: a new user saves "Smith", registerFamily runs with
        // saving true, and the created family arrives here with its id. The flag is cleared first,
        // so a later refresh does not post or reload again.
        if (exists && saving) {
            saving = false;
            RxBus.get().post("new_family", new ErrorDetails(-1));
            if (isValidating()) {
                viewModel.loadFamilies(true);
            }
        }
    }

    /**
     * Any error message ends a pending save, so the next family that arrives is not treated as
     * that save's result.
     */
    private void showMessage(String message) {
        saving = false;
        navigator.showToastText(getContext(), message);
    }

    /** Creates the family, or renames it when the name changed. */
    private void saveName() {
        // The input is trimmed: "  Smith " becomes "Smith". A name of only spaces counts as empty
        // and shows the field error without sending anything.
        String name = binding.familyNameEdit.getText() == null ? "" : binding.familyNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            binding.familyNameInput.setError(getString(R.string.family_name_error));
            return;
        }
        binding.familyNameInput.setError(null);
        // The family last emitted by the view model decides between creating a family and renaming
        // it.
        Family family = viewModel.getFamily().getValue();
        saving = true;
        if (family == null || TextUtils.isEmpty(family.getId())) {
            viewModel.registerFamily(new PostParameterCreateFamily.Builder().name(name).build());
        } else if (!name.equals(family.getName())) {
            viewModel.joinFamily(new PostParameterCreateFamily.Builder().id(family.getId()).name(name).build());
        } else {
            // The name matches the stored one, so no request is sent. Because saving is already
            // true, showFamily runs the completion path at once.
            showFamily(family);
        }
    }

    private void confirmLeave() {
        ConfirmSheet sheet = ConfirmSheet.newInstanceWithTitle(getString(R.string.title_dialog_leave_family));
        // The family id is read when the user confirms, not when the sheet opens.
        sheet.getShareResult().observeEvent(getViewLifecycleOwner(), v -> viewModel.leaveFamily(
                new LeaveFamilyParameter.Builder().idFamily(viewModel.tracker.getFamily()).build()));
        sheet.show(getChildFragmentManager(), ConfirmSheet.class.getSimpleName());
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's current rows, which dragging may have reordered.
        MemberFamily member = adapter.getItem(position);
        navigator.showMemberDetails(getActivity(), getParentFragmentManager(), viewModel.tracker.getFamily(), member.getId(), null);
    }

    /** A pending member's button: pick the phone to invite from the contacts. */
    private void onInvitationClick(Integer position) {
        MemberFamily member = adapter.getItem(position);
        navigator.showContactsWithArgs(getActivity(), getParentFragmentManager(), viewModel.tracker.getFamily(), member.getId(), "refresh_members");
    }

    /** The adapter calls this when the drag handle is pressed: the drag starts. */
    @Override
    public void onDragFinished(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    /** The adapter calls this when a dragged row is let go: the new order is kept and sent. */
    @Override
    public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
        // updateOrder runs first, so the list that is sent reflects where the row was dropped. The
        // parameter gets a copy of the items, which later adapter changes cannot alter.
        adapter.updateOrder();
        viewModel.updateMemberOrder(UpdateMemberOrderParameter.newBuilder()
                .familyId(viewModel.tracker.getFamily())
                .memberFamilies(new ArrayList<>(adapter.getItems()))
                .build());
    }
}
