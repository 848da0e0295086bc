/*
 * Shows one family member's details and runs the actions on that member: loading it, removing it,
 * linking a phone to a pending invitation, and revoking that invitation. Each action builds a
 * parameter object from the fragment arguments "id_family" and "user_id" and hands it to
 * MemberDetailsViewModel. Results come back through LiveData observers attached in onViewCreated,
 * and those observers redraw the view binding. Updates between screens travel over RxBus on the
 * "refresh_members" and "select_contact" tags. The fragment joins the bus only after its view
 * model exists and leaves it when its view is destroyed. The injected fields must be set before
 * onViewCreated runs.
 */
package app.member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.thread.EventThread;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.parameter.AssociatePhoneParameter;
import com.evveria.app.data.user.parameter.MemberParameters;
import com.evveria.app.data.user.parameter.ParameterRemoveFromFamily;
import com.evveria.app.data.user.parameter.RevokeInvitationToFamilyParameter;
import com.stfalcon.glideimageviewer.ImageViewer;

import app.tour.ShowcaseFragment;
import app.family.FamilyNavigator;
import app.util.AppPreferences;
import app.ui.binding.FragmentFamilyMemberBinding;
import app.ui.sheet.ConfirmSheet;
import app.ui.sheet.OptionSelectorSheet;
import errors.ErrorDetails;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;

public class MemberDetailsFragment extends ShowcaseFragment {

    /**
     * Inflated in onCreateView; every handler and observer below reads or changes widgets through
     * it, so they expect the view to exist.
     */
    private FragmentFamilyMemberBinding binding;

    /**
     * Set by MemberDetailsFragment_MembersInjector, which is why the field is package-private
     * rather than private.
     */
    FamilyNavigator navigator;

    /**
     * Its getUser() value is compared with member ids to tell whether the screen is showing the
     * signed-in user.
     */
    AppPreferences sessionManager;

    /**
     * Set to true by bindMember when the member is inactive or is the signed-in user, and read
     * through isPendingInvite.
     */
    private boolean pendingInvite = false;

    /**
     * Rebuilt by loadAvatar on each bind; null when the member has no avatar URL, so onAvatarClick
     * then does nothing.
     */
    private ImageViewer.Builder imageViewer;

    private MemberDetailsViewModel viewModel;

    ViewModelProvider.Factory viewModelFactory;

    private void onSelectContactClick(View v) {
        // The last argument, "select_contact", is the tag that associateMemberWithMobile
        // subscribes to, so an event posted on that tag comes back to this fragment.
        navigator.showContactsWithArgs(getActivity(), getFragmentManager(), getArguments().getString("id_family", null), getArguments().getString("user_id", null), "select_contact");
    }

    private void onAssociatePhoneClick(View view) {
        // The resend button sends the phone number already shown in the phone field again.
        submitAssociatePhone();
    }

    private androidx.lifecycle.Observer<MemberFamily> associateObserver() {
        return this::onAssociateSuccess;
    }

    /**
     * Undoes the dimming and disabling done by submitAssociatePhone. It switches to the phone-sent
     * layout when the returned member carries a phone, then shows the confirmation dialog whose OK
     * triggers a reload.
     */
    private void onAssociateSuccess(MemberFamily memberFamily) {
        binding.layoutAssociate.setAlpha(1f);
        binding.tvAssociateSent.setEnabled(true);
        binding.tvReSendInvitation.setEnabled(true);
        if (! TextUtils.isEmpty(memberFamily.getAssociatedPhone())) {
            showAssociatedPhone(memberFamily.getAssociatedPhone());
        }
        showAssociateSentDialog();
    }

    private androidx.lifecycle.Observer<Void> deleteDoneObserver() {
        return this::onMemberDeleted;
    }

    private void onMemberDeleted(Void result) {
        // Code -1 is neither 3 nor 4, so this fragment's own refreshMembers ignores it; only other
        // subscribers of the tag can act on it.
        com.hwangjr.rxbus.RxBus.get().post("refresh_members", new ErrorDetails(-1));
        navigator.showFamilyDetails(getActivity(), getActivity().getSupportFragmentManager(), false);
    }

    private void onAvatarClick(View v) {
        if (imageViewer != null) {
            imageViewer.build().show();
        }
    }

    private void onDeleteClick(View v) {
        showDeleteMemberDialog();
    }

    private androidx.lifecycle.Observer<String> phoneMessageObserver() {
        return this::dialPhone;
    }

    private androidx.lifecycle.Observer<Boolean> loadingObserver() {
        return this:: setControlsEnabled;
    }

    /**
     * Driven by loadingLiveData: true disables the remove and resend buttons, and false enables
     * them. The associate area's opacity and the phone field are restored in both cases.
     */
    private void setControlsEnabled(Boolean inProgress) {
        binding.buttonRemoveMember.setEnabled(!inProgress);
        binding.tvReSendInvitation.setEnabled(!inProgress);
        binding.layoutAssociate.setAlpha(1f);
        binding.tvAssociateSent.setEnabled(true);
    }

    private androidx.lifecycle.Observer<MemberFamily> boundMemberObserver() {
        return this::bindMember;
    }

    /**
     * The picked phone arrives in the event's message field. After the phone is shown, code 3 is
     * posted, and refreshMembers answers that by reloading the member.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(tags = { @Tag("select_contact") }, thread = EventThread.MAIN_THREAD)
    public void associateMemberWithMobile(ErrorDetails phone) {
        showAssociatedPhone(phone.message);
        com.hwangjr.rxbus.RxBus.get().post("refresh_members", new ErrorDetails(3));
    }

    @com.hwangjr.rxbus.annotation.Subscribe(tags = { @Tag("refresh_members") }, thread = EventThread.MAIN_THREAD)
    public void refreshMembers(ErrorDetails code) {
        Log.d("event", "refreshMembers " + code.code);
        // Code 3 goes through loadMember, which only updates memberLiveData. Code 4 goes through
        // reloadMember, which also fires revokeSignal, and that signal's observer posts code -1.
        // Because this method ignores -1, the chain ends there instead of looping; every other
        // code is ignored as well.
        if (code.code == 3) {
            loadMember();
        } else if (code.code == 4) {
            MemberParameters memberParameters = new MemberParameters.Builder()
                    .id(getArguments().getString("user_id", null))
                    .idFamily(getArguments().getString("id_family", null))
                    .build();
            viewModel.reloadMember(memberParameters);
        }
    }

    @Override
    public int getTitleRes() {
        return (R.string.family_member_details);
    }

    public static MemberDetailsFragment newInstance(String idFamily, String memberId, String idFamilyCreator) {
        // The ids are kept as fragment arguments so they survive the fragment being recreated.
        // Every later request reads "user_id" and "id_family" back from them; "family_creator_id"
        // is only stored here.
        final Bundle args = new Bundle();
        args.putString("user_id", memberId);
        args.putString("id_family", idFamily);
        args.putString("family_creator_id", idFamilyCreator);
        MemberDetailsFragment memberDetailsFragment = new MemberDetailsFragment();
        memberDetailsFragment.setArguments(args);
        return memberDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onOptionsItemSelected is not called for the edit action.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root becomes the fragment's view.
        binding = FragmentFamilyMemberBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call at the end of onViewCreated, so bus events stop reaching
        // this fragment once its binding's views are gone.
        com.hwangjr.rxbus.RxBus.get().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // Editing yourself opens your own profile screen; editing any other member opens the
            // family-member editor for this family.
            if (getArguments().getString("user_id", null).equals(sessionManager.getUser())) {
                navigator.showProfile(getActivity(), getFragmentManager());
            } else {
                navigator.showEditFamilyMember(getActivity(), getFragmentManager(), getArguments().getString("id_family", null), getArguments().getString("user_id", null));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and built by the injected factory, so it
        // outlives configuration changes while the fragment stays.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MemberDetailsViewModel.class);

        // Every observer is tied to the view's lifecycle: it detaches when the view is destroyed,
        // and onViewCreated attaches fresh ones for the next view.
        viewModel.getErrorLiveData().observeEvent(getViewLifecycleOwner(), phoneMessageObserver());
        viewModel.getMemberLiveData().observe(getViewLifecycleOwner(), boundMemberObserver());
        viewModel.getRemoveSignal().observe(getViewLifecycleOwner(), deleteDoneObserver());
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), loadingObserver());
        viewModel.getAssociatedMember().observeEvent(getViewLifecycleOwner(), associateObserver());
        viewModel.getRevokedMember().observeEvent(getViewLifecycleOwner(), revokedObserver());
        viewModel.getRevokeSignal().observeEvent(getViewLifecycleOwner(), refreshObserver());
        // Must come after viewModel is assigned above, because loadMember calls into it.
        loadMember();

        binding.buttonRemoveMember.setOnClickListener(this::onDeleteClick);
        binding.avMemberFamily.setOnClickListener(this::onAvatarClick);
        binding.buttonAssociate.setOnClickListener(this::onSelectContactClick);
        binding.tvReSendInvitation.setOnClickListener(this::onAssociatePhoneClick);
        binding.tvAssociateSent.setOnClickListener(this::onPhoneFieldClick);
        binding.buttonRevokeInvitation.setOnClickListener(this::onRevokeClick);

        // Registered last because the bus handlers call loadMember and viewModel.reloadMember,
        // which need the view model.
        com.hwangjr.rxbus.RxBus.get().register(this);
    }

    private void onPhoneFieldClick(View view) {
        // Tapping the shown phone reopens the contact picker with the same tag, so a different
        // contact can replace the current one.
        navigator.showContactsWithArgs(getActivity(), getFragmentManager(), getArguments().getString("id_family", null), getArguments().getString("user_id", null), "select_contact");
    }

    private void onRevokeClick(View view) {
        showRevokeDialog();
    }

    private androidx.lifecycle.Observer<Void> refreshObserver() {
        // Static because it touches no fragment state; it only reposts on the bus.
        return MemberDetailsFragment::requestMembersRefresh;
    }

    private androidx.lifecycle.Observer<MemberFamily> revokedObserver() {
        return this:: onInvitationRevoked;
    }

    /**
     * Restores the no-phone layout, then posts code 3 so the member is loaded again.
     */
    private void onInvitationRevoked(MemberFamily memberFamily) {
        resetAssociateUi();
        com.hwangjr.rxbus.RxBus.get().post("refresh_members", new ErrorDetails(3));
    }

    private static void requestMembersRefresh(Void aVoid) {
        // Runs after a code-4 reload. This fragment ignores code -1, so it does not trigger a
        // further reload here.
        com.hwangjr.rxbus.RxBus.get().post("refresh_members", new ErrorDetails(-1));
    }

    private void submitAssociatePhone() {
        // Dims the associate area to 60% opacity and disables the phone field and the resend
        // button while the request is pending. onAssociateSuccess restores all three. The phone
        // number is read from the field that showAssociatedPhone filled in.
        binding.layoutAssociate.setAlpha(0.6f);
        String phone = binding.tvAssociateSent.getText()
                .toString();
        binding.tvAssociateSent.setEnabled(false);
        binding.tvReSendInvitation.setEnabled(false);
        associatePhone(phone);
    }

    /**
     * The reverse of showAssociatedPhone. It hides the revoke, resend and phone views, clears the
     * phone text, and shows the remove and associate buttons again with the default hint.
     */
    private void resetAssociateUi() {
        this.binding.buttonRemoveMember.setEnabled(true);
        this.binding.layoutAssociate.setAlpha(1f);
        this.binding.buttonAssociate.setEnabled(true);
        this.binding.buttonRemoveMember.setVisibility(View.VISIBLE);
        this.binding.buttonRevokeInvitation.setVisibility(View.GONE);
        this.binding.tvReSendInvitation.setVisibility(View.GONE);
        this.binding.tvAssociateSent.setVisibility(View.GONE);
        this.binding.tvAssociateSent.setText("");
        this.binding.buttonAssociate.setVisibility(View.VISIBLE);
        this.binding.tvAssociateHint.setText(R.string.associate_hint);
    }

    private androidx.lifecycle.Observer<Void> removeMemberObserver() {
        return this::removeMember;
    }

    private void showAssociateSentDialog() {
        // The dialog can't be cancelled, so it can only be left through OK, and OK posts the
        // reload request.
        new androidx.appcompat.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme).setCancelable(false).setTitle(R.string.invitation_sent)
                .setMessage(R.string.associate_sent)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onAssociateDialogOk(dialog, which))
                .show();
    }

    private androidx.lifecycle.Observer<Void> revokeObserver() {
        return this::revokeInvitation;
    }

    private static void onAssociateDialogOk(DialogInterface dialog, int which) {
        // Code 3 makes refreshMembers call loadMember, which redraws the screen with the member's
        // updated state.
        com.hwangjr.rxbus.RxBus.get().post("refresh_members", new ErrorDetails(3));
        dialog.dismiss();
    }

    /**
     * Switches to the invitation-sent state. Remove and associate use INVISIBLE, which keeps their
     * layout space, while revoke, resend and the phone field become visible.
     */
    private void showAssociatedPhone(String phone) {
        binding.buttonRevokeInvitation.setEnabled(true);
        binding.buttonRemoveMember.setVisibility(View.INVISIBLE);
        binding.buttonRevokeInvitation.setVisibility(View.VISIBLE);
        binding.tvReSendInvitation.setVisibility(View.VISIBLE);
        binding.tvAssociateSent.setVisibility(View.VISIBLE);
        binding.tvAssociateSent.setText(phone);
        binding.buttonAssociate.setVisibility(View.INVISIBLE);
        binding.tvAssociateHint.setText(R.string.associate_sent);
    }

    private void showRevokeDialog() {
        final ConfirmSheet sheet = ConfirmSheet.newInstanceWithTitle(getString(R.string.title_dialog_revoke_invitation_to_family));
        // The sheet's result is observed for this view's lifecycle; a confirmed result calls
        // revokeInvitation.
        sheet.getShareResult()
                .observeEvent(getViewLifecycleOwner(), revokeObserver());
        sheet.show(getChildFragmentManager(), sheet.getClass().getSimpleName());
    }

    private void showDeleteMemberDialog() {
        final ConfirmSheet sheet = ConfirmSheet.newInstanceWithTitle(getString(R.string.title_dialog_delete_family_member));
        sheet.getShareResult()
                .observeEvent(getViewLifecycleOwner(), removeMemberObserver());
        sheet.show(getChildFragmentManager(), OptionSelectorSheet.class.getSimpleName());
    }

    private void revokeInvitation(Void v) {
        // Disables remove and associate while the revoke request is pending; resetAssociateUi
        // re-enables them once the revoked member arrives.
        this.binding.buttonRemoveMember.setEnabled(false);
        this.binding.buttonAssociate.setEnabled(false);
        RevokeInvitationToFamilyParameter revokeInvitationToFamilyParameter = RevokeInvitationToFamilyParameter.newBuilder()
                .familyId(getArguments().getString("id_family", null))
                .mamberId(getArguments().getString("user_id", null))
                .build();
        viewModel.revokeInvitation(revokeInvitationToFamilyParameter);
    }

    private void loadMember() {
        MemberParameters memberParameters = new MemberParameters.Builder()
                .id(getArguments().getString("user_id", null))
                .idFamily(getArguments().getString("id_family", null))
                .build();
        viewModel.loadMember(memberParameters);
    }

    private void removeMember(Void v) {
        // Same disabling as revokeInvitation. On success, onMemberDeleted leaves this screen
        // instead of re-enabling the buttons.
        this.binding.buttonRemoveMember.setEnabled(false);
        this.binding.buttonAssociate.setEnabled(false);

        ParameterRemoveFromFamily parameterRemoveFromFamily = new ParameterRemoveFromFamily.Builder()
                .familyId(getArguments().getString("id_family", null))
                .memberId(getArguments().getString("user_id", null))
                .build();
        viewModel.removeMember(parameterRemoveFromFamily);
    }

    private void associatePhone(String phone) {
        AssociatePhoneParameter associatePhoneParameter = new AssociatePhoneParameter.Builder()
                .idFamily(getArguments().getString("id_family", null))
                .id(getArguments().getString("user_id", null))
                .associatedPhone(phone)
                .build();

        viewModel.associatePhone(associatePhoneParameter);
    }

    private void bindMember(MemberFamily memberFamily) {
        // Example: an inactive member with a stored phone who isn't the signed-in user gets the
        // phone-sent layout, remove GONE and revoke VISIBLE. An inactive member without a phone
        // gets the associate area, with remove shown unless it is the signed-in user. An active
        // member gets the associate area hidden, with remove shown unless it is the signed-in
        // user.
        boolean isCurrentUser = memberFamily.getId()
                .equals(sessionManager.getUser());
        if (!memberFamily.getActive()) {
            this.binding.layoutAssociate.setVisibility(View.VISIBLE);
            pendingInvite = true;
            if (!TextUtils.isEmpty(memberFamily.getAssociatedPhone())) {
                showAssociatedPhone(memberFamily.getAssociatedPhone());
                binding.buttonRemoveMember.setVisibility(View.GONE);
                binding.buttonRevokeInvitation.setVisibility(isCurrentUser ? View.GONE : View.VISIBLE);
            } else {
                binding.buttonRemoveMember.setVisibility(isCurrentUser ? View.GONE : View.VISIBLE);
                binding.buttonRevokeInvitation.setVisibility(View.GONE);
            }
            binding.layoutAssociate.setVisibility(View.VISIBLE);
        } else {
            this.binding.layoutAssociate.setVisibility(View.GONE);
            if (isCurrentUser) {
                pendingInvite = true;
            }
            this.binding.buttonRemoveMember.setVisibility(isCurrentUser ? View.GONE : View.VISIBLE);
        }
        // Asks the activity to build the options menu again now that the member is known.
        getActivity().invalidateOptionsMenu();

        binding.tvMemberName.setText(memberFamily.getDisplayName());
        loadAvatar(memberFamily.getAvatar(), memberFamily.getDisplayName());
    }

    private void loadAvatar(String avatar, String name) {
        // A single-URL viewer is built only for a non-empty avatar. Otherwise the viewer is
        // cleared, so a stale viewer from an earlier bind can't open.
        if (!TextUtils.isEmpty(avatar)) {
            ArrayList<String> urls = new ArrayList<>();
            urls.add(avatar);
            imageViewer = new ImageViewer.Builder<>(getActivity(), urls).hideStatusBar(false)
                    .placeholder(R.drawable.avatar_placeholder)
                    .setStartPosition(0);
        } else {
            imageViewer = null;
        }
        // Skips the image load when isContextAlive reports that the fragment's context is gone.
        if (ShowcaseFragment.isContextAlive(getContext())) {
            binding.avMemberFamily.setAvatar(avatar, name, RequestOptions.circleCropTransform());
        }
    }

    private void dialPhone(String phone) {
        // Receives the error messages from the view model and shows them as a toast through the
        // navigator.
        navigator.showToastText(getContext(), phone);
    }

    public boolean isPendingInvite() {
        return pendingInvite;
    }
}
