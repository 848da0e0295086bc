/*
 * Shows a group's member list with search, pull-to-refresh and paging, lets admins change roles or
 * remove members, and opens an invite sheet with contacts and share options. On view creation it
 * gets the view model, observes its live data, wires a debounced search stream, then fetches the
 * group and starts loading contacts. When the group arrives, a list controller and the paginator
 * are set up and the first page is requested. Each page result sets the lastPage flag, and the
 * list is drawn from the view model's merged member list. The loadingMore and updating flags
 * together feed the paginator's isLoading, so a role change or removal also holds back paging
 * until the view model answers.
 */
package app.group.details;

import app.group.members2.GroupMembersListener;
import app.rx.RxSearchView;
import app.tour.Constants;
import app.tour.ShowcaseFragment;
import app.di3.ExecutorsModule;
import app.invite2.InviteBottomSheet;
import app.invite2.ShareOption;
import app.invite3.ContactPermissionDialog;
import app.ui.ListDialogFragment;
import app.ui.binding.FragmentGroupParticipantListBinding;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Creator;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.model.RoleMember;
import com.evveria.app.data.group.parameter.GetParametersGroup;
import com.evveria.app.data.group.parameter.GetParametersParticipantList;
import com.evveria.app.data.group.parameter.PostParameterRemoveGroupMember;
import com.evveria.app.data.group.parameter.PostParameterUserRole;
import com.evveria.app.data.group.response.GroupParticipantListResponse;
import com.evveria.app.data.group.response.ResponseUserRole;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.ui.group.details.epoxy.controllers.GroupMembersController;

import io.reactivex.functions.Consumer;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;

import errors.ErrorDetails;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.paginate.Paginate;

import fensatec.RoleMemberDialog;

/**
 * Acts as its own refresh listener, member-row listener and paging callback, so the swipe layout,
 * the list controller and the paginator all call back into this class, mostly ending in
 * loadParticipants or the member dialog.
 */
public class GroupDetailsFragment extends ShowcaseFragment implements SwipeRefreshLayout.OnRefreshListener, GroupMembersListener, Paginate.Callbacks {

    /**
     * Argument key shared by newInstance, which writes the id, and onCreate, which reads it back.
     */
    private static final String EXTRA_GROUP_ID = "group_id";

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the invite sheet only while it is open; onInviteDialogDismissed sets it back to null.
     */
    InviteBottomSheet contactsDialog = null;
    GroupMembersController membersController;
    private FragmentGroupParticipantListBinding binding;
    private String groupId;
    /**
     * Starts true so the paginator asks for nothing before the first page; loadParticipants sets
     * it true and onParticipantsLoaded clears it.
     */
    private boolean loadingMore = true;
    /**
     * Becomes true when a page response has an empty next link, which makes hasLoadedAllItems stop
     * further paging.
     */
    private boolean lastPage = false;
    AppNavigator navigator;
    /**
     * True from the moment a role change or removal is sent until onRoleChanged or
     * onGroupRefreshRequested clears it.
     */
    private boolean updating = false;
    /**
     * Last debounced search query, null until the search view emits; every page request carries
     * it, so refresh and paging keep the filter.
     */
    private String searchText;
    ExecutorsModule schedulers;
    /**
     * Not assigned in this class and must be set before onViewCreated, where it builds the view
     * model.
     */
    ViewModelProvider.Factory viewModelFactory;
    GroupDetailsViewModel viewModel;
    androidx.activity.result.ActivityResultLauncher<String> permissionLauncher;
    /**
     * Paginator handle; a non-null value tells setupPagination that paging is already attached.
     */
    private Paginate loadingDialog;

    @Override
    public int getTitleRes() {
        return 0;
    }

    /**
     * The id travels in the arguments bundle rather than a field, so onCreate can read it again
     * after the fragment is recreated.
     */
    public static GroupDetailsFragment newInstance(String id) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_GROUP_ID, id);
        GroupDetailsFragment fragment = new GroupDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return early, so super.onActivityResult only sees OK results.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // For this request code the fragment posts a "fetch_group" event on the bus and reloads
        // members from offset 0.
        if (requestCode == 326) {
            ErrorDetails errorDetails = new ErrorDetails(1);
            com.hwangjr.rxbus.RxBus.get().post("fetch_group", errorDetails);
            loadParticipants(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void registerPermissionLauncher() {
        // Called from onCreate because activity-result launchers must be registered before the
        // fragment is started; the result goes to onContactsPermissionResult.
        permissionLauncher = this
                .registerForActivityResult(new RequestPermission(), this::onContactsPermissionResult);
    }

    private void removeMember(Creator creators) {
        // Setting updating makes isLoading true, so the paginator holds off while the removal is
        // pending.
        updating = true;
        PostParameterRemoveGroupMember params = PostParameterRemoveGroupMember.PostParameterRemoveGroupMemberBuilder
                .aPostParameterRemoveGroupMember().user(creators.getId())
                .groupId(groupId)
                .build();
        viewModel.removeMember(params);
    }

    private void setLastPage(boolean lastPage) {

        this.lastPage = lastPage;
    }

    private void shareBySms() {
        // Each share path, the copy path and onContactsSelected all log this same event name
        // before acting.
        tracker.logEvent("group_invite_link_copied");

        // Each share method reads the group id and invitation code from the view model, so they
        // rely on onShareOptionSelected having checked that the group is loaded.
        navigator.inviteToGroupBySms(
                getActivity(),
                viewModel.getGroup().getId(),
                viewModel.getGroup().getInvitation_code(),
                false);
    }

    private void shareByEmail() {
        tracker.logEvent("group_invite_link_copied");

        navigator.inviteToGroupEmail(
                getActivity(),
                viewModel.getGroup().getId(),
                viewModel.getGroup().getInvitation_code(),
                false);
    }

    private void shareByMore() {
        tracker.logEvent("group_invite_link_copied");

        navigator.shareInviteLink(getActivity(),
                viewModel.getGroup().getId(),
                viewModel.getGroup().getInvitation_code(),
                false);
    }

    private void shareByWhatsApp() {
        tracker.logEvent("group_invite_link_copied");

        navigator.inviteToGroupWhatsApp(
                getActivity(),
                viewModel.getGroup().getId(),
                viewModel.getGroup().getInvitation_code(),
                false);
    }

    @Override
    public void onDetailsClick() {
    }

    @Override
    public void onShareClick() {
    }

    @Override
    public void onCodeLongClick(String code) {
    }

    public void onCodeClick() {
    }

    private void showInviteDialog() {

        ArrayList<ContactParticipant> contacts = new ArrayList<>();
        // Whether the named package is installed is passed to the sheet as its third argument.
        boolean isPackageInstalled = navigator.isPackageInstalled(getActivity(), "com.whatsapp");
        // Contacts stay an empty list when the live data has no value yet.
        if (viewModel.getContacts().getValue() != null) {
            contacts = viewModel.getContacts().getValue();
        }
        // Card state: 1 contacts ready, 0 still loading, -1 contacts permission missing
        int state = 1;
        // The state only moves off 1 for an empty list: permission granted while contacts are
        // still loading gives 0, no permission gives -1, and granted but finished loading leaves 1
        // with an empty list.
        if (contacts.isEmpty()) {
            int hasPermissions =
                    androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), (Manifest.permission.READ_CONTACTS));
            if (hasPermissions == PackageManager.PERMISSION_GRANTED) {
                if (viewModel.getContactsLoading().getValue()) {
                    state = 0;
                }
            } else {
                state = -1;
            }
        }
        // The sheet is shown first and its callbacks are attached right after, on the same
        // instance held in contactsDialog.
        contactsDialog = InviteBottomSheet.Companion.newInstance(contacts, state, isPackageInstalled);
        contactsDialog.show(getChildFragmentManager(), InviteBottomSheet.class.getSimpleName());

        contactsDialog.setOnSelectionChanged(this::onContactsSelected);
        contactsDialog.setOnDone(this::openShareSheet);
        contactsDialog.setOnDismiss(this::onInviteDialogDismissed);
        contactsDialog.setOnOptionClick(this::onShareOptionSelected);
    }

    @Override
    public void onInviteClick() {
    }

    @Override
    public void onEditClick() {
    }

    @Override
    public void onMembersClick() {
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onAdminClick() {

    }

    @Override
    public void onMemberClick(Creator creator) {
        // Only admins get the role dialog; a tap from any other role does nothing.
        if (isAdmin()) showMemberDialog(creator);
    }

    private boolean isAdmin() {
        // False while the group is not loaded, so nothing is admin-only before the first group
        // result.
        return viewModel.getGroup() != null && viewModel.getGroup().getRoleType() == RoleMember.ADMIN;
    }

    /**
     * True only when a group is loaded, it has a non-empty owner, and that owner equals the given
     * id.
     */
    private boolean isOwner(String s) {
        if (viewModel.getGroup() == null) {
            return false;
        }
        if (TextUtils.isEmpty(viewModel.getGroup().getOwner())) {
            return false;
        }

        return viewModel.getGroup().getOwner().equals(s);
    }

    private boolean isGuest() {
        return viewModel.getGroup() != null && viewModel.getGroup().getRoleType() == RoleMember.GUEST;
    }


    public boolean hasEmptyState() {
        return false;
    }

    public boolean hasError() {
        return false;
    }

    @Override
    public boolean isLoading() {
        // Paging is held back while either a page load or a role or member update is pending.
        return loadingMore || updating;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return lastPage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing id falls back to an empty string.
        groupId = arguments.getString(EXTRA_GROUP_ID, "");
        registerPermissionLauncher();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent container; the binding is kept for later view access.
        binding = FragmentGroupParticipantListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model and its cached group and members live as long
        // as the fragment does.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(GroupDetailsViewModel.class);

        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), loadingObserver());
        viewModel.getGroupLiveData().observe(getViewLifecycleOwner(), groupObserver());
        viewModel.getParticipantsLiveData().observe(getViewLifecycleOwner(), participantsObserver());
        // Role results, group-checked events and invite results are registered through
        // observeOnce, unlike the first three, which use plain observe.
        viewModel.getUserRoleLiveData().observeOnce(getViewLifecycleOwner(), roleObserver());
        viewModel.getGroupCheckedLiveData().observeOnce(getViewLifecycleOwner(), refreshingObserver());
        viewModel.getInviteResultLiveData().observeOnce(getViewLifecycleOwner(), sharedGroupObserver());

        binding.refreshGroupParticipantList.setOnRefreshListener(this);

        // Emissions pass only after 300 ms without a new change, and a query equal to the previous
        // one is dropped, so typing "ab" quickly gives one reload for "ab" on the main thread.
        disposables.add(
                RxSearchView.fromView(binding.headerSearch.searchView)
                        .debounce(300L, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .subscribeOn(schedulers.provideIoScheduler())
                        .observeOn(schedulers.provideMainScheduler())
                        .subscribe(searchObserver()));

        // Members are not requested here; they load once the group arrives in onGroupLoaded.
        fetchGroup();
        // Contacts load in the background so the invite button can decide between the sheet and
        // the permission request.
        viewModel.loadContacts();
        binding.tvAddMembers.setOnClickListener(this::onInviteClicked);
    }

    private void onSearchTextChanged(String search) {
        // Stored before loadParticipants, which reads the field, and the reload starts again from
        // offset 0.
        this.searchText = search;
        loadParticipants(true);
    }

    private void onGroupLoaded(Group group) {
        // Each group emission builds a new controller and reloads page one, but setupPagination's
        // guard keeps a single paginator.
        this.membersController = new GroupMembersController();
        membersController.setGroupMembersListener(this);
        membersController.setContext(getContext());
        membersController.setHasAdminRule(group.getRoleType() == RoleMember.ADMIN);
        binding.epoxyGroupParticipantList.setController(membersController);
        setupPagination();
        loadParticipants(true);
    }

    private void onRefreshing(Boolean loading) {
        binding.refreshGroupParticipantList.setRefreshing(loading);
    }

    private void onParticipantsLoaded(GroupParticipantListResponse response) {
        // Passes the view model's whole merged list, not only this page.
        membersController.setData(viewModel.getCreators());
        // An empty next link marks the last page and stops paging.
        setLastPage(TextUtils.isEmpty(response.getNext()));
        loadingMore = false;
    }

    /**
     * The Boolean value is ignored; after a removal the fragment posts "fetch_group", clears
     * updating and refetches members through the view model's cache-backed call, without search or
     * paging parameters.
     */
    private void onGroupRefreshRequested(Boolean refreshing) {
        ErrorDetails errorDetails = new ErrorDetails(1);
        com.hwangjr.rxbus.RxBus.get().post("fetch_group", errorDetails);
        updating = false;
        fetchParticipants();
    }

    /**
     * Same follow-up as after a removal: post "fetch_group", clear updating, refetch members.
     */
    private void onRoleChanged(ResponseUserRole result) {
        ErrorDetails errorDetails = new ErrorDetails(1);
        com.hwangjr.rxbus.RxBus.get().post("fetch_group", errorDetails);
        updating = false;
        fetchParticipants();
    }

    private void onMemberAction(Creator creator, Integer action) {
        // The action is a view id from the member dialog; the group owner can be neither dismissed
        // as admin nor removed, and a snackbar naming them is shown instead.
        if (action == R.id.button_dismiss_as_admin) {
            if (!isOwner(creator.getId())) {
                changeRole(creator, RoleMember.MEMBER);
            } else {
                showSnackbar(getActivity(),
                        getString(R.string.error_remove_admin_creater,
                                creator.getDisplayName()));
            }
        } else if (action == R.id.button_make_admin) {
            changeRole(creator, RoleMember.ADMIN);
        } else if (action == R.id.button_remove_from_group) {
            if (!isOwner(creator.getId())) {
                removeMember(creator);
            } else {
                showSnackbar(getActivity(),
                        getString(R.string.error_remove_creater_from_group,
                                creator.getDisplayName()));
            }
        }
    }

    private void onInviteClicked(View v) {
        // Guests cannot open the invite flow.
        if (isGuest()) {
            return;
        }

        timber.log.Timber.tag("size").d("lvUserContacts %s", viewModel.getContacts().getValue());
        // With no contacts value yet the click does nothing; a non-empty list opens the sheet, and
        // an empty one asks for contacts permission first.
        if (viewModel.getContacts().getValue() != null) {

            timber.log.Timber.tag("size").d("lvUserContacts %s", viewModel.getContacts().getValue().size());
            if (viewModel.getContacts().getValue().size() > 0) {
                showInviteDialog();
            } else {
                requestContactsPermission();
            }
        }
    }

    private void onContactsPermissionResult(Boolean granted) {
        // The phone book is synced only when permission was granted, but the sheet opens either
        // way and picks its state from the permission and loading flag.
        if (granted) {
            viewModel.fetchEvveriaContacts();
        }
        showInviteDialog();
    }

    /**
     * Returns null where the Kotlin callback type expects Unit; the same holds for the other Unit
     * callbacks below.
     */
    private Unit onContactsSelected(ArrayList<ContactParticipant> contacts) {
        tracker.logEvent("group_invite_link_copied");

        viewModel.inviteContacts(contacts);
        return null;
    }

    /**
     * The sheet's done callback opens the app's system settings screen.
     */
    private Unit openShareSheet() {
        navigator.openAppSettings(requireActivity());
        return null;
    }

    private Unit onInviteDialogDismissed() {
        // Drops the reference so a later showInviteDialog starts from a new sheet.
        contactsDialog = null;
        return null;
    }

    private Unit onShareOptionSelected(ShareOption option) {
        // Without a loaded group every option is ignored, since each share path reads the group id
        // and invitation code.
        if (viewModel.getGroup() == null) {
            return null;
        }
        switch (option) {
            case SMS:
                shareBySms();
                break;
            case EMAIL:
                shareByEmail();
                break;
            case MORE:
                shareByMore();
                break;
            case COPY:
                copyInviteLink();
                break;
            case WHATS_APP:
                shareByWhatsApp();
                break;
        }
        return null;
    }

    private Unit onSharedDialogAction(Integer integer) {
        // Index 0 is the first item built in showSharedGroupDialog and opens the main screen; any
        // other index only lets the dialog close.
        if (integer == 0) {
            navigator.openMain(requireActivity());
        }
        return null;
    }

    private void showSharedGroupDialog(Unit unit) {
        // The item order must match the indexes handled in onSharedDialogAction.
        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.go_to_family_calendar));
        items.add(getString(R.string.close_));
        ListDialogFragment dialog = ListDialogFragment
                .Companion
                .newInstance(items, getString(R.string.you_have_shared_the_group), false);
        dialog.setOnItemSelected(this::onSharedDialogAction);
        dialog.show(getChildFragmentManager(), ListDialogFragment.class.getCanonicalName());
    }

    private void showMemberDialog(Creator creator) {
        // The dialog is shown on the activity's fragment manager, but its selection is observed
        // with this fragment's view lifecycle.
        RoleMemberDialog dialog = RoleMemberDialog.Companion.newInstance(creator.getDisplayName(), creator.getRole());

        dialog.getSelectionEvent().observeOnce(
                getViewLifecycleOwner(),
                memberActionObserver(creator));
        dialog.show(getActivity().getSupportFragmentManager(), RoleMemberDialog.class.getSimpleName());
    }

    private void copyInviteLink() {
        tracker.logEvent("group_invite_link_copied");

        // Builds the join link from the group id and invitation code and copies it to the
        // clipboard.
        String groupInviteCallbackUrl = String.format("https://app.sample.example/group/join?id=%s&invitation_code=%s",
                viewModel.getGroup().getId(),
                viewModel.getGroup().getInvitation_code());
        navigator.copyToClipboard(getActivity(), groupInviteCallbackUrl);
    }

    private void fetchGroup() {
        GetParametersGroup parameters = new GetParametersGroup.Builder().groupId(groupId).build();
        viewModel.fetchGroup(parameters);
    }

    private void fetchParticipants() {
        // Only the group id is set, with no search text, limit or offset.
        GetParametersParticipantList parameters = new GetParametersParticipantList.Builder()
                .groupId(groupId)
                .build();
        viewModel.fetchParticipants(parameters);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from offset 0.
        loadParticipants(true);
    }

    @Override
    public void onLoadMore() {
        timber.log.Timber.tag("onLoadMore").d("observerUpdatedList ");
        // Asks for the next page, whose offset is the number of items already in the adapter.
        loadParticipants(false);
    }

    private void setupPagination() {
        // Guards against attaching a second paginator when onGroupLoaded runs again.
        if (loadingDialog != null) {
            return;
        }
        // A threshold of 2 triggers onLoadMore when the list is scrolled to within two items of
        // its end; no loading row is added.
        this.loadingDialog = Paginate.with(binding.epoxyGroupParticipantList, this)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(false)
                .build();
    }

    private void loadParticipants(boolean fetchFromServer) {
        // Set before the request so isLoading is true until onParticipantsLoaded clears it.
        loadingMore = true;
        GetParametersParticipantList parameters =
                new GetParametersParticipantList.Builder().groupId(groupId)
                        .searchText(searchText)
                        .limit(String.valueOf(Constants.PAGE_SIZE))
                        .offset(String.valueOf(fetchFromServer ?
                                0 : membersController.getAdapter().getItemCount()))
                        .build();
        viewModel.loadParticipants(parameters);
    }

    private void changeRole(Creator creator, RoleMember roleMember) {
        // Marks an update in progress so paging waits for the role result.
        updating = true;
        PostParameterUserRole params = PostParameterUserRole.PostParameterUserRoleBuilder.aPostParameterUserRole()
                .role(roleMember.getValue())
                .userId(creator.getId())
                .groupId(groupId)
                .build();
        viewModel.changeUserRole(params);
    }

    private void requestContactsPermission() {
        // Confirming launches the system permission request; cancelling still opens the sheet,
        // which then shows state -1 if permission is missing.
        navigator.showContactPermissionDialog(getFragmentManagerSafe(), new ContactPermissionDialog.ContactPermissionListener() {
            @Override
            public void onConfirm() {
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
            }

            @Override
            public void onCancel() {
                GroupDetailsFragment.this.showInviteDialog();
            }
        });
    }

    /**
     * Each observer factory below wraps one handler as a method reference, so the handlers stay
     * plain private methods.
     */
    private Observer<GroupParticipantListResponse> participantsObserver() {
        return GroupDetailsFragment.this::onParticipantsLoaded;
    }

    private Observer<Group> groupObserver() {
        return GroupDetailsFragment.this::onGroupLoaded;
    }

    private Observer<Boolean> loadingObserver() {
        return GroupDetailsFragment.this::onRefreshing;
    }

    private Observer<ResponseUserRole> roleObserver() {
        return GroupDetailsFragment.this::onRoleChanged;
    }

    private Observer<Boolean> refreshingObserver() {
        return GroupDetailsFragment.this::onGroupRefreshRequested;
    }

    private Observer<Unit> sharedGroupObserver() {
        return GroupDetailsFragment.this::showSharedGroupDialog;
    }

    private Observer<Integer> memberActionObserver(Creator creator) {

        // Captures the tapped member so the action chosen in the dialog applies to that member.
        return action -> onMemberAction(creator, action);
    }

    private Consumer<String> searchObserver() {
        return GroupDetailsFragment.this::onSearchTextChanged;
    }

}
