/*
 * Shows a group's details in a list and turns user actions from that list and its dialogs into
 * view model requests, navigation and permission prompts. onViewCreated gets GroupViewModel,
 * subscribes the observer methods to its LiveData streams, reads the group id and code from the
 * host activity's intent, and starts the first load. Results return through those observers, which
 * push the group into groupController and rebuild rows. Edits that change the group first pass
 * checkAdminRights, which reads the loaded group's role. Picked images, camera photos and places
 * return through onActivityResult, and pendingImagePath is kept across recreation in the
 * saved-state bundle.
 */
package app.group.viewmodel;

import app.ui.ListDialogFragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hwangjr.rxbus.thread.EventThread;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Creator;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.model.RoleMember;
import com.evveria.app.data.group.parameter.GetParametersGroup;
import com.evveria.app.data.group.parameter.PostParameterRemoveGroupMember;
import com.evveria.app.data.group.parameter.PostParameterSubscribeGroup;
import com.evveria.app.data.group.parameter.PostParameterUserRole;
import com.evveria.app.data.group.parameter.PostParametersLeaveGroup;
import com.evveria.app.data.group.parameter.PostParametersUpdateGroup;
import com.evveria.app.data.group.response.ResponseUserRole;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.model.User;
import com.evveria.app.ui.group.details.epoxy.controllers.GroupDetailsController;
import com.evveria.app.ui.places.model.PlaceResult;
import com.stfalcon.glideimageviewer.ImageViewer;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;

import kotlin.Unit;

import fensatec.RoleMemberDialog;

import app.tour.ShowcaseFragment;

import app.invite2.InviteBottomSheet;
import app.invite2.ShareOption;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.invite3.ContactPermissionDialog;

import app.functions.ValueCallback;

import app.util.AppPreferences;
import app.util.ImageHelper;

import app.group.info.GroupInfoEpoxyListener;

import app.family4.LanvoRaListener;

import app.ui.binding.GroupDetailsBinding2;

import app.ui.sheet.LeaveGroupBottomSheet;
import app.ui.sheet.OptionSelectorSheet;

import app.group.members2.GroupMembersListener;

import errors.ErrorDetails;
import app.di3.AppFlags;

/**
 * The fragment is the callback target for the list controller, where it is passed as all three
 * listeners in onViewCreated. It also handles the pull-to-refresh gesture, and receives an invite
 * code in accept.
 */
public class GroupDetailsFragment extends ShowcaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ValueCallback<String>, GroupMembersListener, GroupInfoEpoxyListener, LanvoRaListener {

    /**
     * Set from outside by GroupDetailsInjector, not here. viewModelFactory must be assigned before
     * onViewCreated builds the view model with it, and navigator before any click handler runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    AppNavigator navigator;
    /**
     * Also injected. The controller receives it at construction, and onAgendaUpdated sets its
     * need-close flag before closing the activity.
     */
    AppPreferences agendaManager;

    private GroupDetailsBinding2 binding;
    private GroupDetailsController groupController;
    /**
     * Assigned only in onViewCreated, so every handler that reads it assumes the view has been
     * created.
     */
    private GroupViewModel groupViewModel;
    /**
     * Rebuilt each time a loaded or updated group arrives, holding a single image URL. It stays
     * null until the first one arrives, which closeImageViewer checks for.
     */
    private ImageViewer.Builder imageViewer;
    /**
     * Both flags start as the inverse of AppFlags.enabled and are overwritten from the user's
     * feature list in onUserLoaded. calendarSyncEnabled gates onSubscriptionChanged and is also
     * handed to the controller.
     */
    private boolean calendarSyncEnabled = !AppFlags.enabled;
    private boolean familyFilterEnabled = !AppFlags.enabled;
    private ActivityResultLauncher<String> permissionLauncher;
    /**
     * Absolute path of the temp file handed to the camera. It is written before capturePhoto and
     * read when result 102 arrives. It is stored in the saved-state bundle so it survives the
     * fragment being recreated while the camera is open.
     */
    private String pendingImagePath;
    InviteBottomSheet contactsDialog = null;

    public GroupDetailsFragment() {
    }

    /**
     * The invite sheet's callbacks are Kotlin functions returning Unit, so this and the sibling
     * handlers return null to fit that signature. Selected contacts go straight to the view model.
     */
    private Unit onContactsSelected(ArrayList<ContactParticipant> participants) {
        tracker.logEvent("group_invite_link_copied");
        groupViewModel.inviteContacts(participants);
        return null;
    }

    /**
     * The invite sheet's done action leads here and opens the system settings screen for the app.
     */
    private Unit openAppSettings() {
        navigator.openAppSettings(requireActivity());
        return null;
    }

    /**
     * Clears the reference when the sheet goes away, so contactsDialog is non-null only while a
     * sheet exists.
     */
    private Unit onContactsDialogDismissed() {
        contactsDialog = null;
        return null;
    }

    /**
     * Maps each share option to one navigator action. Each of those methods logs the event and
     * then returns early when no group is loaded.
     */
    private Unit onShareTargetSelected(ShareOption option) {
        switch (option) {
            case WHATS_APP:
                shareViaWhatsApp();
                break;
            case EMAIL:
                shareViaEmail();
                break;
            case COPY:
                copyInviteLink();
                break;
            case MORE:
                shareViaMore();
                break;
            case SMS:
                shareViaSms();
                break;
        }
        return null;
    }

    /**
     * Index 0 is the first option added in showFamilyCalendarDialog, which opens the main screen
     * and finishes this activity. Any other index, such as 1 for close, does nothing further.
     */
    private Unit onCalendarDialogChoice(Integer choice) {
        if (choice == 0) {
            navigator.openMainAndFinish(requireActivity());
        }
        return null;
    }

    /**
     * Runs whenever the view model's invite-sent event fires; the Unit payload is ignored. The
     * order in which options are added fixes the index that onCalendarDialogChoice receives.
     */
    private void showFamilyCalendarDialog(Unit unit) {
        ArrayList<String> options = new ArrayList<>();
        options.add(getString(R.string.go_to_family_calendar));
        options.add(getString(R.string.close_));
        ListDialogFragment dialog = ListDialogFragment.Companion.newInstance(options, getString(R.string.you_have_shared_the_group), false);
        dialog.setOnItemSelected(this::onCalendarDialogChoice);
        dialog.show(getChildFragmentManager(), ListDialogFragment.class.getCanonicalName());
    }

    /**
     * Chooses the id for the refresh: the group name when it is non-null and non-empty, otherwise
     * the description. Example: a name of "abc" sends groupId "abc"; a name of "" or null sends
     * whatever setDescription stored, which onViewCreated takes from the intent's group_id extra.
     */
    private void reloadGroup() {
        String id;
        if (groupViewModel.getGroupName() != null && !groupViewModel.getGroupName().isEmpty()) {
            id = groupViewModel.getGroupName();
        } else {
            id = groupViewModel.getDescription();
        }
        GetParametersGroup params = (new GetParametersGroup.Builder()).groupId(id).build();
        groupViewModel.refreshGroup(params);
    }

    /**
     * The request carries role.getValue(). The answer arrives on getUserRole, whose observer
     * (onRoleUpdated) reloads the group details.
     */
    private void updateMemberRole(Creator member, RoleMember role) {
        PostParameterUserRole params = PostParameterUserRole.PostParameterUserRoleBuilder.aPostParameterUserRole()
                .role(role.getValue())
                .userId(member.getId())
                .groupId(groupViewModel.getDescription())
                .build();
        groupViewModel.updateUserRole(params);
    }

    /**
     * The arguments bundle is empty. The group id is read from the host activity's intent in
     * onViewCreated instead.
     */
    @NonNull
    public static GroupDetailsFragment newInstance() {
        Bundle args = new Bundle();
        GroupDetailsFragment fragment = new GroupDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This factory and the ones below adapt a private handler to LiveData's Observer type, for the
     * subscriptions in onViewCreated and in the dialogs.
     */
    private Observer<Boolean> agendaUpdateObserver() {
        return this::onAgendaUpdated;
    }

    private Observer<Void> publicToggleObserver() {
        return this::togglePublic;
    }

    private Observer<LeaveGroupBottomSheet.Choice> leaveGroupObserver() {
        return this::leaveGroup;
    }

    /**
     * Subscribes to the loading stream without reacting to its values.
     */
    private Observer<Boolean> noopBooleanObserver() {
        return value -> {
        };
    }

    private Observer<String> groupTitleObserver() {
        return this::showToast;
    }

    private Observer<Boolean> reloadObserver() {
        return this::onSubscribeChanged;
    }

    private Observer<Integer> imageSourceObserver() {
        return this::onImageSourceSelected;
    }

    private Observer<ResponseUserRole> roleUpdateObserver() {
        return this::onRoleUpdated;
    }

    private Observer<User> userObserver() {
        return this::onUserLoaded;
    }

    /**
     * Captures the member, so the dialog's selection, which carries only a button view id, is
     * applied to the right person.
     */
    private Observer<Integer> memberActionObserver(Creator member) {
        return selection -> onMemberActionSelected(member, selection);
    }

    private Observer<Group> groupObserver() {
        return this::onGroupLoaded;
    }

    private Observer<Group> groupImageObserver() {
        return this::onGroupImageLoaded;
    }

    /**
     * Called from onCreate. permissionLauncher stays null until then, and every contacts
     * permission request goes through it. The result is handled by onPermissionResult.
     */
    private void registerPermissionLauncher() {
        // registerForActivityResult has to be called before the fragment reaches STARTED, which is
        // why this runs from onCreate rather than from a click handler.
        permissionLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    }

    private void removeMember(Creator member) {
        PostParameterRemoveGroupMember params = PostParameterRemoveGroupMember.PostParameterRemoveGroupMemberBuilder.aPostParameterRemoveGroupMember()
                .user(member.getId())
                .groupId(groupViewModel.getDescription())
                .build();
        groupViewModel.removeMember(params);
    }

    /**
     * The tracker event is logged before the null check, so it fires even when no group is loaded
     * and nothing is shared. The other share methods and copyInviteLink follow the same order.
     */
    private void shareViaSms() {
        tracker.logEvent("group_invite_link_copied");
        if (groupViewModel.getGroup() == null) return;
        navigator.inviteToGroupBySms(getActivity(),
                groupViewModel.getGroup().getId(),
                groupViewModel.getGroup().getInvitation_code(),
                false);
    }

    private void shareViaEmail() {
        tracker.logEvent("group_invite_link_copied");
        if (groupViewModel.getGroup() == null) return;
        navigator.inviteToGroupEmail(getActivity(),
                groupViewModel.getGroup().getId(),
                groupViewModel.getGroup().getInvitation_code(),
                false);
    }

    private void shareViaMore() {
        tracker.logEvent("group_invite_link_copied");
        if (groupViewModel.getGroup() == null) return;
        navigator.shareInviteLink(getActivity(),
                groupViewModel.getGroup().getId(),
                groupViewModel.getGroup().getInvitation_code(),
                false);
    }

    private void shareViaWhatsApp() {
        tracker.logEvent("group_invite_link_copied");
        if (groupViewModel.getGroup() == null) return;
        navigator.inviteToGroupWhatsApp(getActivity(),
                groupViewModel.getGroup().getId(),
                groupViewModel.getGroup().getInvitation_code(),
                false);
    }


    /**
     * Sends the subscribe flag for the group id held in description. It is only reached when
     * calendarSyncEnabled is true; see onSubscriptionChanged.
     */
    private void subscribeGroup(boolean subscribe) {
        PostParameterSubscribeGroup params = (new PostParameterSubscribeGroup.Builder())
                .groupId(groupViewModel.getDescription())
                .subscribe(subscribe)
                .build();
        groupViewModel.subscribe(params);
    }

    private void showInviteContacts() {

        ArrayList<ContactParticipant> contacts = new ArrayList<>();
        if (groupViewModel.getContacts().getValue() != null) {
            // The cast assumes the LiveData holds an ArrayList instance.
            contacts = (ArrayList<ContactParticipant>) groupViewModel.getContacts().getValue();
        }

        // -1 when the contacts permission is missing, 0 while contacts are still loading
        int permissionStatus = 1;

        // Status stays 1 whenever contacts exist. With an empty list it becomes 0 if the
        // permission is granted and loading is running, 1 if granted and loading has finished, and
        // -1 if not granted. Example: granted, empty list, getContactsLoading true gives 0. The
        // loading value is unboxed, so it must be non-null in the granted case.
        if (contacts.isEmpty()) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                permissionStatus = (Boolean) groupViewModel.getContactsLoading().getValue() ? 0 : 1;
            } else {
                permissionStatus = -1;
            }
        }

        // The last argument tells the sheet whether a particular messaging package is installed on
        // the device.
        contactsDialog = InviteBottomSheet.Companion.newInstance(contacts,
                permissionStatus,
                navigator.isPackageInstalled(getActivity(), "com.whatsapp")
        );

        contactsDialog.show(getChildFragmentManager(), InviteBottomSheet.class.getSimpleName());

        // Each sheet event is routed to a fragment handler: selection invites contacts, done opens
        // app settings, dismissal clears contactsDialog, and a share option goes to
        // onShareTargetSelected.
        contactsDialog.setOnSelectionChanged(this::onContactsSelected);
        contactsDialog.setOnDone(this::openAppSettings);
        contactsDialog.setOnDismiss(this::onContactsDialogDismissed);
        contactsDialog.setOnOptionClick(this::onShareTargetSelected);
    }

    /**
     * setCancelable(false) keeps back presses and outside touches from closing the dialog. Cancel
     * leaves the group as it is; only OK calls setGroupPublic(true).
     */
    private void showPublicGroupDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogThemeMedium);
        builder.setCancelable(false)
                .setTitle(R.string.public_group)
                .setMessage(getString(R.string.alert_public_group))
                .setNegativeButton(R.string.cancel_, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    setGroupPublic(Boolean.TRUE);
                })
                .show();
    }

    /**
     * The sheet's choice LiveData is observed with the view lifecycle, so a choice made after the
     * view is destroyed is not delivered.
     */
    private void showLeaveGroupDialog() {
        LeaveGroupBottomSheet sheet = LeaveGroupBottomSheet.Companion.newInstance();
        sheet.getChoice().observe(getViewLifecycleOwner(), this.leaveGroupObserver());
        sheet.show(getFragmentManagerSafe(), LeaveGroupBottomSheet.class.getSimpleName());
    }

    /**
     * Builds the join link by substituting the group id and invitation code into a fixed format
     * string, then copies it to the clipboard.
     */
    private void copyInviteLink() {
        tracker.logEvent("group_invite_link_copied");
        if (groupViewModel.getGroup() == null) return;
        String clipContent = String.format("https://app.groupapp.example/group/join?id=%s&invitation_code=%s",
                groupViewModel.getGroup().getId(),
                groupViewModel.getGroup().getInvitation_code());
        navigator.copyToClipboard(getActivity(), clipContent);
    }

    /**
     * The dialog gets the member's name and current role, and reports the chosen button's view id
     * to onMemberActionSelected.
     */
    private void showMemberActions(Creator member) {
        RoleMemberDialog dialog = RoleMemberDialog.Companion.newInstance(member.getDisplayName(), member.getRole());
        dialog.getSelectionEvent().observe(getViewLifecycleOwner(), memberActionObserver(member));
        dialog.show(getFragmentManagerSafe(), RoleMemberDialog.class.getSimpleName());
    }

    private void removeGroupImage() {
        if (groupViewModel.getGroup() == null) return;
        // The delete request is keyed by the group's own id, while most other requests here use
        // the description.
        groupViewModel.deleteGroupImage(groupViewModel.getGroup().getId());
    }

    /**
     * Shows the app's own explanation first. Confirming starts the system request, whose answer
     * reaches onPermissionResult. Cancelling opens the invite sheet without contacts.
     */
    private void requestContactsPermission() {
        navigator.showContactPermissionDialog(getFragmentManagerSafe(),
                new ContactPermissionDialog.ContactPermissionListener() {
                    @Override
                    public void onConfirm() {
                        permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
                    }

                    @Override
                    public void onCancel() {
                        showInviteContacts();
                    }
                });
    }

    /**
     * Unlike reloadGroup, this always uses the description as the id and calls loadGroup instead
     * of refreshGroup.
     */
    private void reloadGroupDetails() {
        GetParametersGroup params = (new GetParametersGroup.Builder())
                .groupId(groupViewModel.getDescription())
                .build();
        groupViewModel.loadGroup(params);
    }

    private Observer<Unit> calendarDialogObserver() {
        return this::showFamilyCalendarDialog;
    }

    /**
     * Stops when the role check fails; otherwise sends the new file together with the current
     * name. A loaded group is required, because both the check and getName dereference it.
     */
    private void updateGroupImage(@NonNull String filePath) {
        if (!checkAdminRights()) return;
        PostParametersUpdateGroup params = (new PostParametersUpdateGroup.Builder())
                .id(groupViewModel.getDescription())
                .file(filePath)
                .name(groupViewModel.getGroup().getName())
                .build();
        groupViewModel.updateGroup(params);

    }

    /**
     * Decides whether the current user may edit. GUEST is refused with one message and ADMIN
     * passes. MEMBER passes only when isEditRestricted returns true, and otherwise gets the
     * admin-rule message. Any other role value returns false without a message. The group must
     * already be loaded, since getGroup() is dereferenced without a null check.
     */
    private boolean checkAdminRights() {
        switch (groupViewModel.getGroup().getRoleType()) {
            case GUEST:
                showSnackbarSafe(getString(R.string.error_public_rule));
                return false;

            case MEMBER:
                if (groupViewModel.isEditRestricted()) {
                    return true;
                } else {
                    showSnackbarSafe(getString(R.string.error_admin_rule));
                    return false;
                }

            case ADMIN:
                return true;
        }
        return false;
    }

    /**
     * Sends the place's address as the city, its coordinates, and its name as the place id,
     * keeping the current group name.
     */
    private void updateGroupLocation(@NonNull PlaceResult place) {
        PostParametersUpdateGroup params = (new PostParametersUpdateGroup.Builder())
                .id(groupViewModel.getDescription())
                .name(groupViewModel.getGroup().getName())
                .city(place.getAddress())
                .locationLat(place.getLatitude())
                .locationLng(place.getLongitude())
                .locationPlaceId(place.getName())
                .build();
        groupViewModel.updateGroup(params);
    }

    private boolean isBackStackEmpty() {
        return getFragmentManagerSafe().getBackStackEntryCount() == 0;
    }

    /**
     * isPublic is sent as the string "true" or "false" produced by String.valueOf, through
     * updateGroupQuietly.
     */
    private void updateGroupPublic(boolean isPublic) {
        PostParametersUpdateGroup params = (new PostParametersUpdateGroup.Builder())
                .id(groupViewModel.getDescription())
                .isPublic(String.valueOf(isPublic))
                .build();
        groupViewModel.updateGroupQuietly(params);
    }

    private boolean isAdmin() {
        // Returns false until a group is loaded, as does isGuest. Handlers that check only isGuest
        // therefore proceed before the group arrives.
        return groupViewModel.getGroup() != null && groupViewModel.getGroup().getRoleType() == RoleMember.ADMIN;
    }

    /**
     * Changes the local group and the list first, then sends the request, so the switch shows the
     * new state before the server answers. The request is sent even when no group is loaded.
     */
    private void setGroupPublic(Boolean value) {
        if (groupViewModel.getGroup() != null) {
            groupViewModel.getGroup().setPublic(value);
            groupController.updateGroup(groupViewModel.getGroup());
        }
        updateGroupPublic(value);
    }


    private boolean isGuest() {
        return groupViewModel.getGroup() != null && groupViewModel.getGroup().getRoleType() == RoleMember.GUEST;
    }

    /**
     * Runs on the group-saved event. It posts update_agenda on the bus only on success, but sets
     * the need-close flag and closes the activity in both cases.
     */
    private void onAgendaUpdated(Boolean success) {
        if (success) {
            com.hwangjr.rxbus.RxBus.get().post("update_agenda", new ErrorDetails(1));
        }
        agendaManager.setNeedClose(true);
        navigator.closeActivity(getActivity());
    }

    /**
     * Runs on each failure event: it inverts the cached public flag and rebuilds the list. After
     * setGroupPublic's early local change, this turns the switch back.
     */
    private void togglePublic(Void ignored) {
        if (groupViewModel.getGroup() != null) {
            groupViewModel.getGroup().setPublic(!groupViewModel.getGroup().isPublic());
            groupController.requestModelBuild();
        }
    }

    /**
     * KEEP_APPOINTMENTS sends removeGroupAndEventsTagging false and DELETE_APPOINTMENTS sends
     * true. Any other choice sends nothing.
     */
    private void leaveGroup(LeaveGroupBottomSheet.Choice choice) {
        PostParametersLeaveGroup params;
        switch (choice) {
            case KEEP_APPOINTMENTS:
                params = (new PostParametersLeaveGroup.Builder().id(groupViewModel.getDescription()))
                       .removeGroupAndEventsTagging(false)
                        .build();
                groupViewModel.leaveGroup(params);
                break;
            case DELETE_APPOINTMENTS:
                params = (new PostParametersLeaveGroup.Builder().id(groupViewModel.getDescription()))
                        .removeGroupAndEventsTagging(true)
                        .build();
                groupViewModel.leaveGroup(params);
                break;
        }
    }

    /**
     * Observer of getGroupLeft; the value is ignored and the group is fetched again.
     */
    private void onSubscribeChanged(Boolean consumed) {
        reloadGroup();
    }

    /**
     * When isTourCompleted returns false, only a toast is shown. Index 0 removes the image, index
     * 1 opens the image picker, and index 2 opens the camera with a new temp file. The picker and
     * camera results return through onActivityResult.
     */
    private void onImageSourceSelected(Integer selected) {
        if (!isTourCompleted()) {
            showToastRes(R.string.internet_connection);
            return;
        }
        switch (selected) {
            case 0:
                // The local image is cleared and the list redrawn before the delete request, so
                // the picture disappears at once.
                groupViewModel.getGroup().setImage(null);
                groupController.updateGroup(groupViewModel.getGroup());
                removeGroupImage();
                break;
            case 1:
                navigator.pickImage(this);
                break;
            case 2:
                @Nullable File snapFile = null;
                try {
                    // If creating the temp file throws, the exception is swallowed, snapFile stays
                    // null and no camera is opened.
                    snapFile = ImageHelper.createTempImageFile(getContext());
                } catch (Exception ignored) {
                }
                if (snapFile != null) {
                    // Stored before launching, so onActivityResult can find the file when the
                    // camera returns.
                    pendingImagePath = snapFile.getAbsolutePath();
                    @NonNull String path = snapFile.getAbsolutePath();
                    navigator.capturePhoto(this, path);
                }
        }
    }

    private void onRoleUpdated(ResponseUserRole role) {
        reloadGroupDetails();
    }

    /**
     * Reads the feature list each time the user arrives. "calendarsync" enables subscriptions and
     * is pushed into the controller; "familyfilter" sets the other flag. Example: features
     * ["calendarsync"] gives calendarSyncEnabled true and familyFilterEnabled false. The list must
     * be non-null.
     */
    private void onUserLoaded(User user) {
        if (user == null) {
            return;
        }
        List<String> features = user.getFeatures();
        calendarSyncEnabled = features.contains("calendarsync");
        groupController.uodateSyncFeature(calendarSyncEnabled);
        familyFilterEnabled = features.contains("familyfilter");
        user.getPartners();
    }

    /**
     * The owner, as reported by isOwner, can be neither demoted nor removed; those attempts show a
     * snackbar naming the member instead. Making someone admin has no such check.
     */
    private void onMemberActionSelected(Creator member, Integer selected) {
        switch (selected) {
            case R.id.button_make_admin:
                updateMemberRole(member, RoleMember.ADMIN);
                break;
            case R.id.button_dismiss_as_admin:
                if (!groupViewModel.isOwner(member.getId())) {
                    updateMemberRole(member, RoleMember.MEMBER);
                } else {
                    showSnackbarSafe(getString(R.string.error_remove_admin_creater, member.getDisplayName()));
                }
                break;
            case R.id.button_remove_from_group:
                if (!groupViewModel.isOwner(member.getId())) {
                    removeMember(member);
                } else {
                    showSnackbarSafe(getString(R.string.error_remove_creater_from_group, member.getDisplayName()));
                }
                break;
        }
    }

    /**
     * Pushes the delivered group into the list, then prepares the image viewer with one URL. That
     * URL is read from the view model's current group rather than from the parameter.
     */
    private void onGroupLoaded(Group group) {
        if (group == null) {
            return;
        }
        groupController.updateGroup(group);
        @NonNull List<String> urls = new ArrayList<>();
        urls.add(groupViewModel.getGroup().getImage());
        imageViewer = new ImageViewer.Builder<>(getActivity(), urls)
                .hideStatusBar(false)
                .setStartPosition(0);
    }

    /**
     * Works like onGroupLoaded, except that the list also takes the view model's group instead of
     * the delivered one.
     */
    private void onGroupImageLoaded(Group group) {
        if (group == null) {
            return;
        }
        groupController.updateGroup(groupViewModel.getGroup());
        @NonNull List<String> urls = new ArrayList<>();
        urls.add(groupViewModel.getGroup().getImage());
        imageViewer = new ImageViewer.Builder<>(getActivity(), urls)
                .hideStatusBar(false)
                .setStartPosition(0);
    }

    /**
     * The invite sheet opens whether or not the permission was granted. showInviteContacts then
     * passes it -1 or a loading status.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            // Only try to load contacts if permission granted.
            groupViewModel.loadContacts();
        }
        showInviteContacts();
    }

    /**
     * Does nothing for guests, or while the contacts LiveData is still null. A non-empty list
     * opens the sheet at once. With an empty list, the system request is launched when
     * navigator.hasPermission is true. Otherwise the explanation dialog comes first if
     * shouldShowPermissionRationale is false, and the sheet opens directly if it is true.
     */
    @Override
    public void onInviteClick() {
        if (isGuest()) return;

        timber.log.Timber.tag("size").d("lvUserContacts %s", groupViewModel.getContacts().getValue());
        if (groupViewModel.getContacts().getValue() != null) {
            if (!((ArrayList<ContactParticipant>) groupViewModel.getContacts().getValue()).isEmpty()) {
                showInviteContacts();
            } else {
                if (navigator.hasPermission(getActivity(), Manifest.permission.READ_CONTACTS)) {
                    permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
                } else if (!navigator.shouldShowPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS)) {
                    requestContactsPermission();
                } else {
                    showInviteContacts();
                }
            }
        }
    }

    /**
     * The role check runs before the tour check, and onDescriptionClicked repeats the role check.
     */
    @Override
    public void onDescriptionEdit(String description) {
        if(!checkAdminRights()) return;

        if (!isTourCompleted()) {
            showToastRes(R.string.internet_connection);
            return;
        }
        onDescriptionClicked(description);
    }

    /**
     * Turning public on needs confirmation in a dialog; turning it off is applied at once.
     */
    @Override
    public void onPublicChanged(boolean isPublic) {
        if(!checkAdminRights()) return;

        if (isPublic) {
            showPublicGroupDialog();
        } else {
            setGroupPublic(Boolean.FALSE);
        }
    }

    /**
     * The argument is not used; the loaded group's id and name are passed to the navigator
     * instead.
     */
    @Override
    public void onNameEdit(String description) {
        if(!checkAdminRights()) return;

        if (groupViewModel.getGroup() == null) return;
        navigator.showMembersFragment(getActivity().getSupportFragmentManager(),
                this,groupViewModel.getGroup().getId() ,groupViewModel.getGroup().getName());
    }

    /**
     * The group's place: the place picker opens with the current city, and its result (301) moves
     * the group there.
     */
    @Override
    public void onCityEdit(String city) {
        if (!checkAdminRights()) return;
        navigator.openPlaces(this, city);
    }

    @Override
    public void onMembersClick() {
        navigator.openParticipants(getActivity(),groupViewModel.getDescription());
    }

    /**
     * Subscribing needs calendarSyncEnabled, which onUserLoaded derives from the user's features.
     * Without it, a snackbar is shown with duration argument 0.
     */
    @Override
    public void onSubscriptionChanged(boolean subscribe) {
        if (calendarSyncEnabled) {
            subscribeGroup(subscribe);
        } else {
            showSnackbarDurationSafe(getContext().getString(R.string.this_is_premium), 0);
        }
    }

    /**
     * Only admins get the member actions dialog. Taps from other roles are ignored, as is any tap
     * before the group loads.
     */
    @Override
    public void onMemberClick(Creator creator) {
        if (isAdmin()) {
            showMemberActions(creator);
        }
    }

    @Override
    public void onInviteShare(String id, String invitationCode) {
        navigator.shareInviteLink(getActivity(),id, invitationCode,false);
        tracker.logEvent("group_invite_link_copied");
    }

    @Override
    public void onMoreClick() {
        navigator.openHistory(getActivity(),groupViewModel.getDescription());
    }

    /**
     * Opens the leave-group sheet once isTourCompleted returns true.
     */
    @Override
    public void onEditClick() {
        if (!isTourCompleted()) {
            showToastRes(R.string.internet_connection);
            return;
        }
        showLeaveGroupDialog();
    }

    /**
     * Opens the compose screen with the group's id, its current description and the localized
     * description title.
     */
    public void onDescriptionClicked(String clicked) {
        if(!checkAdminRights()) return;
        String description = getString(R.string.description);
        if(groupViewModel.getGroup() == null) return;
        navigator.showComposeFragment(getFragmentManagerSafe(),this,
                groupViewModel.getGroup().getId(),groupViewModel.getGroup().getDescription(),description);

    }

    /**
     * Needs a loaded group. When the group has no image, the first entry (remove) gets state -1,
     * which the sheet shows disabled.
     */
    @Override
    public void onCoverSelect() {
        onPhotoSelect();
    }

    /**
     * Option labels and their states come from two parallel resource arrays. The states are copied
     * into a mutable list so index 0 can be overwritten. The chosen index goes to
     * onImageSourceSelected. This method is called from onCoverSelect's path through
     * CameraPermissionHelper once the camera permission is held.
     */
    public void pickGroupImage() {
        @NonNull ArrayList<String> select_photo_group = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.select_photo_group_values)));
        @NonNull ArrayList<Integer> select_photo_group_states = new ArrayList<>(com.google.common.primitives.Ints.asList(getResources().getIntArray(R.array.select_photo_group_values_state)));
        if (TextUtils.isEmpty(groupViewModel.getGroup().getImage())) {
            select_photo_group_states.set(0, -1);
        }
        OptionSelectorSheet sheet = OptionSelectorSheet.FACTORY.create(select_photo_group, select_photo_group_states);
        sheet.getSelectedIndex().observe(getViewLifecycleOwner(), this.imageSourceObserver());
        sheet.show(getFragmentManagerSafe(), OptionSelectorSheet.class.getSimpleName());
    }

    /**
     * Opens the editor for tagged family members with the group id and the member ids currently
     * tagged.
     */
    @Override
    public void onActionClicked() {
        if (isGuest()) return;
        if(groupViewModel.getGroup() == null) return;
        navigator.openEditFamilyMembers(this,groupViewModel.getDescription(),groupViewModel.getGroup().getTaggedMemberIds());
    }

    /**
     * Receives an invite code. A non-empty code is copied to the clipboard; an empty or null one
     * opens the share link screen.
     */
    @Override
    public void accept(String code) {
        if (isGuest()) return;

        if (!TextUtils.isEmpty(code)) {
            navigator.copyToClipboard(getActivity(), code);
        } else {
            navigator.openShareLink(this,groupViewModel.getDescription());
        }
    }

    /**
     * RxBus calls this on the main thread for each event posted with tag fetch_group while the
     * fragment is registered. The payload is ignored.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(tags = {@com.hwangjr.rxbus.annotation.Tag("fetch_group")}, thread = EventThread.MAIN_THREAD)
    public void fetchGroup(ErrorDetails errorDetails) {
        reloadGroup();
    }

    @Override
    public int getTitleRes() {
        return R.string.group_info;
    }

    /**
     * Loads the current user, whose arrival updates the feature flags in onUserLoaded.
     * onViewCreated calls this only when AppFlags.enabled is true.
     */
    public void refreshGroup() {
        groupViewModel.loadCurrentUser();
    }

    /**
     * Guests stop here. Otherwise the helper opens the image options when the camera permission is
     * held, or requests it with code 11.
     */
    @Override
    public void onPhotoSelect() {
        if (isGuest()) return;
        CameraPermissionHelper.requestCameraPermission(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String path = null;
        PlaceResult place = null;

        Log.d("requestCode", "onActivityResult " + requestCode);
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 101:
                if (data == null) return;
                // The picked image arrives as a URI string from the intent data.
                path = data.getDataString();

                // updateGroupImage reads the loaded group, so without one the path is handed to
                // setPendingImage and handling ends here.
                if (groupViewModel.getGroup() == null) {
                    groupViewModel.setPendingImage(path);
                    return;
                }

                groupController.updateGroup(groupViewModel.getGroup());
                updateGroupImage(path);
                break;
            // Uses pendingImagePath, which onCreate restores if the fragment was recreated while
            // the camera was open.
            case 102:
                groupController.updateGroup(groupViewModel.getGroup());
                updateGroupImage(pendingImagePath);
                break;
            case 301:

                // A missing intent or extras bundle ends handling. A bundle without place_data
                // leaves place null and skips the update.
                if (data != null && data.getExtras() != null) {
                    place = data.getExtras().getParcelable("place_data");
                } else {
                    return;
                }

                if (place != null) {
                    updateGroupLocation(place);
                    groupViewModel.getGroup().setCity(place.getAddress());
                    groupController.updateGroup(groupViewModel.getGroup());
                    updateGroupLocation(place);
                }
                break;
            // These results carry no data used here; they only refresh the group.
            case 321:
            case 326:
            case 346:
            case 347:
                reloadGroup();
                break;
        }
    }

    /**
     * Send is shown only while the PDF screen is up. Save is shown only when the back stack is
     * non-empty and the compose or members screen is showing. onShareClick requests a menu refresh
     * so this runs again.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_group_details, menu);
        MenuItem save = menu.findItem(R.id.action_save);
        MenuItem send = menu.findItem(R.id.action_send);
        send.setActionView(null);
        send.setVisible(navigator.isPdfShown(getFragmentManagerSafe()));
        save.setVisible(!isBackStackEmpty()
                && (navigator.isComposeShown(getActivity().getSupportFragmentManager())
                || navigator.isMembersShown(getActivity().getSupportFragmentManager())));
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Restores the camera path, then registers the permission launcher; both have to happen before
     * the fragment starts.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pendingImagePath = savedInstanceState.getString("pending_image_path");
        }
        registerPermissionLauncher();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pending_image_path", pendingImagePath);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without a parent, so no layout params from the container are
        // applied.
        binding = GroupDetailsBinding2.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus registration made at the end of onViewCreated.
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The factory must already be injected. LiveData delivers only once the view lifecycle
        // reaches STARTED, after this method returns, so groupController exists before any
        // observer runs.
        groupViewModel = new ViewModelProvider(this, viewModelFactory).get(GroupViewModel.class);
        groupViewModel.getLoadedGroup().observe(getViewLifecycleOwner(), groupObserver());
        groupViewModel.getUpdatedGroup().observe(getViewLifecycleOwner(), groupImageObserver());
        groupViewModel.getLoading().observe(getViewLifecycleOwner(), this.noopBooleanObserver());
        groupViewModel.getCurrentUser().observe(getViewLifecycleOwner(), userObserver());
        groupViewModel.getUserRole().observe(getViewLifecycleOwner(), roleUpdateObserver());
        groupViewModel.getGroupSavedEvent().observe(getViewLifecycleOwner(), this.agendaUpdateObserver());
        groupViewModel.getErrorMessage().observe(getViewLifecycleOwner(), this.groupTitleObserver());
        groupViewModel.getFailureEvent().observe(getViewLifecycleOwner(), this.publicToggleObserver());
        groupViewModel.getGroupLeft().observe(getViewLifecycleOwner(), this.reloadObserver());
        groupViewModel.getInviteSent().observe(getViewLifecycleOwner(), this.calendarDialogObserver());

        // These two extras decide the id that reloadGroup and every request use, so they are set
        // before the first reload below.
        groupViewModel.setDescription(getActivity().getIntent().getStringExtra("group_id"));
        groupViewModel.setGroupName(getActivity().getIntent().getStringExtra("code_group"));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The controller starts with whatever group the view model holds, which may be null on a
        // fresh load, and with the initial calendarSyncEnabled flag.
        groupController = new GroupDetailsController(groupViewModel.getGroup(), getContext(), agendaManager, calendarSyncEnabled, this, this, this);
        groupController.setContext(getContext());
        binding.recyclerView.setController(groupController);
        binding.recyclerView.requestModelBuild();

        // With the flag on, the current user is loaded so that the feature flags can be replaced.
        if (AppFlags.enabled) {
            this.refreshGroup();
        }
        reloadGroup();

        groupViewModel.loadEvveriaContacts();

        // Registering last means fetch_group events are handled only after the view model, ids and
        // controller are ready.
        com.hwangjr.rxbus.RxBus.get().register(this);
    }

    @Override
    public void onCodeLongClick(String code) {
        navigator.copyToClipboard(getActivity(), code);
    }

    @Override
    public void onAdminClick() {
        if(isGuest()) return;
        navigator.openShareLink(this,groupViewModel.getDescription());
    }

    /**
     * Shows the image viewer when it has been built and the loaded group has a non-empty image. A
     * loaded group is required.
     */
    public void closeImageViewer() {
        if (this.imageViewer != null && !TextUtils.isEmpty(groupViewModel.getGroup().getImage())) {
            this.imageViewer.show();
        }
    }

    @Override
    public void onDetailsClick() {
        if(isGuest()) return;
        navigator.showSearchFragment(getFragmentManagerSafe(),getActivity(),groupViewModel.getDescription(),getString(R.string.permissions));
    }

    /**
     * Refreshing the options menu makes onCreateOptionsMenu recompute the send item's visibility
     * now that the PDF screen is open.
     */
    @Override
    public void onShareClick() {
        if(isGuest()) return;
        navigator.showPdfFragment(getFragmentManagerSafe(),getActivity(),groupViewModel.getDescription());
        navigator.refreshOptionsMenu(getActivity());
    }

    /**
     * Pull-to-refresh reloads using the same id choice as the first load.
     */
    @Override
    public void onRefresh() {
        reloadGroup();
    }
}
