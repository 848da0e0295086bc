/*
 * Backs a group details screen: each action starts one RxJava call from an injected use case, runs
 * it on the IO scheduler and delivers the result on the main thread into a LiveData or
 * SingleLiveEvent that the screen observes. Group results pass through onGroup, which keeps the
 * latest copy in the group field and lays any pending picked image over it before publishing.
 * inviteContacts, isOwner and isEditRestricted read that field, so they only act once some group
 * has arrived. Contact lists come from two sources but share one filter and their own loading
 * flag.
 */
package app.group.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evveria.app.data.base.Optional;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersGroup;
import com.evveria.app.data.group.parameter.PostParameterRemoveGroupMember;
import com.evveria.app.data.group.parameter.PostParameterSubscribeGroup;
import com.evveria.app.data.group.parameter.PostParameterUserRole;
import com.evveria.app.data.group.parameter.PostParametersGroupInvite;
import com.evveria.app.data.group.parameter.PostParametersLeaveGroup;
import com.evveria.app.data.group.parameter.PostParametersUpdateGroup;
import com.evveria.app.data.group.response.ResponseUserRole;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.response.GetContactResponse;

import java.util.ArrayList;

import app.contacts2.GetUserContacts;
import app.contacts2.SyncPhoneBook;
import app.di3.ExecutorsModule;
import app.group.DeleteAvatarUseCase;
import app.group.GetCacheGroupDetailsUseCase;
import app.group.InviteGroupUseCase;
import app.group.LeaveGroupUseCase;
import app.group.LoadGroupDetailsUseCase;
import app.group.RemoveGroupMemberUseCase;
import app.group.SubscribeGroupUseCase;
import app.group.UpdateGroupUseCase;
import app.group.UpdateUserRoleUseCase;
import app.tour.ApiError;
import app.tour.BaseViewModel;
import app.tour.SingleLiveEvent;
import app.user.usecase.FetchUserUseCase;
import app.usecase.UserRequest;
import app.util.AppPreferences;
import app.util.ImageHelper;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * View model of the group info and settings screen (GroupDetailsFragment). The screen keeps the
 * host intent's "group_id" under setDescription and its "code_group" under setGroupName.
 */
public class GroupViewModel extends BaseViewModel {

    /**
     * Supplies the IO and main schedulers that run and the two contact loaders put every call on.
     */
    private final ExecutorsModule schedulers;
    private final LoadGroupDetailsUseCase loadGroupDetails;
    private final GetCacheGroupDetailsUseCase getCacheGroupDetails;
    private final LeaveGroupUseCase leaveGroup;
    private final InviteGroupUseCase inviteGroup;
    private final RemoveGroupMemberUseCase removeGroupMember;
    private final SubscribeGroupUseCase subscribeGroup;
    private final SyncPhoneBook syncPhoneBook;
    private final UpdateGroupUseCase updateGroup;
    private final DeleteAvatarUseCase deleteAvatar;
    private final FetchUserUseCase fetchUser;
    private final AppPreferences preferences;
    private final GetUserContacts getUserContacts;
    private final UpdateUserRoleUseCase updateUserRole;

    /**
     * loadedGroup takes groups from refreshGroup, loadGroup and the reload after an invite, while
     * updatedGroup takes those from updateGroup and deleteGroupImage, so the screen can tell a
     * save apart from a load.
     */
    private final MutableLiveData<Group> loadedGroup = new MutableLiveData<>();
    private final MutableLiveData<Group> updatedGroup = new MutableLiveData<>();
    /**
     * True from subscribe until success or error of any call made through run; the contact loaders
     * leave it alone and use contactsLoading instead.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final SingleLiveEvent<User> currentUser = new SingleLiveEvent<>();
    private final SingleLiveEvent<ResponseUserRole> userRole = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> groupSavedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> failureEvent = new SingleLiveEvent<>();
    /**
     * Set to true by both removeMember and subscribe, so an observer cannot tell which of the two
     * finished.
     */
    private final SingleLiveEvent<Boolean> groupLeft = new SingleLiveEvent<>();
    private final SingleLiveEvent<Unit> inviteSent = new SingleLiveEvent<>();
    private final MutableLiveData<ArrayList<ContactParticipant>> contacts = new MutableLiveData<>();
    /**
     * Starts false; it is set true when a contact load starts and false when that load ends,
     * whether it succeeded or failed.
     */
    private final MutableLiveData<Boolean> contactsLoading = new MutableLiveData<>(false);

    /**
     * Latest group from onGroup or updateGroupQuietly; null until the first one arrives.
     */
    private Group group;
    /**
     * groupId and code are only stored and returned through setDescription/getDescription and
     * setGroupName/getGroupName; nothing else in this class reads them.
     */
    private String groupId;
    private String code;
    /** An image picked before the group loaded; it is laid over the next group that arrives. */
    private String pendingImage;

    public GroupViewModel(ImageHelper imageHelper, ExecutorsModule schedulers,
                          LoadGroupDetailsUseCase loadGroupDetails, GetCacheGroupDetailsUseCase getCacheGroupDetails,
                          LeaveGroupUseCase leaveGroup, InviteGroupUseCase inviteGroup,
                          RemoveGroupMemberUseCase removeGroupMember, SubscribeGroupUseCase subscribeGroup,
                          SyncPhoneBook syncPhoneBook, UpdateGroupUseCase updateGroup,
                          DeleteAvatarUseCase deleteAvatar, FetchUserUseCase fetchUser,
                          AppPreferences preferences, GetUserContacts getUserContacts,
                          UpdateUserRoleUseCase updateUserRole) {
        this.schedulers = schedulers;
        this.loadGroupDetails = loadGroupDetails;
        this.getCacheGroupDetails = getCacheGroupDetails;
        this.leaveGroup = leaveGroup;
        this.inviteGroup = inviteGroup;
        this.removeGroupMember = removeGroupMember;
        this.subscribeGroup = subscribeGroup;
        this.syncPhoneBook = syncPhoneBook;
        this.updateGroup = updateGroup;
        this.deleteAvatar = deleteAvatar;
        this.fetchUser = fetchUser;
        this.preferences = preferences;
        this.getUserContacts = getUserContacts;
        this.updateUserRole = updateUserRole;
    }

    /**
     * run must be called on the main thread: doOnSubscribe sits below subscribeOn, so loading is
     * set true on the caller's thread, and LiveData.setValue requires the main thread. Results and
     * errors reach the main thread through observeOn; loading clears when the stream completes or
     * fails, which on success comes after onSuccess has run for each item.
     */
    private <T> void run(Observable<T> observable, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        addDisposable(observable
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(disposable -> loading.setValue(true))
                .doOnTerminate(() -> loading.setValue(false))
                .subscribe(onSuccess, onError));
    }

    /**
     * Every failure routed here becomes the message ApiError.from gives it, posted to
     * errorMessage; the throwable itself goes no further.
     */
    private void onError(Throwable throwable) {
        errorMessage.setValue(ApiError.from(throwable).getMessage());
    }

    /**
     * In refreshGroup the pending image goes to whichever of the cached and server copies lands
     * first, and the later copy is posted as it arrived.
     */
    private void onGroup(Group result, MutableLiveData<Group> target) {
        group = result;
        if (!TextUtils.isEmpty(pendingImage)) {
            // This changes the result object itself, so the group field and the posted value are
            // the same instance.
            group.setImage(pendingImage);
            pendingImage = null;
        }
        target.setValue(group);
    }

    /** The cached group shows first; the server's copy follows. */
    public void refreshGroup(GetParametersGroup params) {
        // A cache failure is swallowed so a missing cache shows no error. The server load starts
        // at once rather than after the cache, so both run together and loadedGroup ends up
        // holding whichever finishes last.
        run(getCacheGroupDetails.execute(params), result -> onGroup(result, loadedGroup), ignored -> { });
        loadGroup(params);
    }

    public void loadGroup(GetParametersGroup params) {
        run(loadGroupDetails.execute(params), result -> onGroup(result, loadedGroup), this::onError);
    }

    public void updateGroup(PostParametersUpdateGroup params) {
        run(updateGroup.execute(params), result -> onGroup(result, updatedGroup), this::onError);
    }

    /** Failures are reported through getFailureEvent, so the screen can undo its change. */
    public void updateGroupQuietly(PostParametersUpdateGroup params) {
        // Bypasses onGroup: the result only replaces group, nothing is posted to updatedGroup, and
        // a pending image stays pending. loading still toggles because the call goes through run.
        run(updateGroup.execute(params), result -> group = result, throwable -> failureEvent.call());
    }

    public void deleteGroupImage(String id) {
        run(deleteAvatar.execute(id), result -> onGroup(result, updatedGroup), this::onError);
    }

    /** A group that was left is closed for good: getGroupSavedEvent tells the screen. */
    public void leaveGroup(PostParametersLeaveGroup params) {
        run(leaveGroup.execute(params), groupSavedEvent::setValue, this::onError);
    }

    public void removeMember(PostParameterRemoveGroupMember params) {
        // The Optional's content is ignored, so any success sets groupLeft. The typed lambda
        // parameter fixes T for run.
        run(removeGroupMember.execute(params), (Optional<Group> result) -> groupLeft.setValue(true), this::onError);
    }

    public void updateUserRole(PostParameterUserRole params) {
        run(updateUserRole.execute(params), userRole::setValue, this::onError);
    }

    public void subscribe(PostParameterSubscribeGroup params) {
        run(subscribeGroup.execute(params), result -> groupLeft.setValue(true), this::onError);
    }

    public void loadCurrentUser() {
        run(fetchUser.execute(new UserRequest()), currentUser::setValue, this::onError);
    }

    /** Every phone of every chosen contact is invited. */
    public void inviteContacts(ArrayList<ContactParticipant> participants) {
        // Without a loaded group there is no id to invite to, so the call returns with no error
        // and no event.
        if (group == null) {
            return;
        }
        ArrayList<String> numbers = new ArrayList<>();
        // Phones are flattened in order without removing duplicates: contacts with 2 and 3 phones
        // give 5 entries, and a number that two contacts share is sent twice.
        for (ContactParticipant participant : participants) {
            numbers.addAll(participant.getPhones());
        }
        PostParametersGroupInvite params = new PostParametersGroupInvite.Builder()
                .id(group.getId())
                .invitees(numbers)
                .build();
        run(inviteGroup.execute(params), result -> {
            // inviteSent fires first; then a server reload of the same group posts to loadedGroup,
            // so the screen gets the group as it stands after the invite.
            inviteSent.call();
            loadGroup(new GetParametersGroup.Builder().groupId(group.getId()).build());
        }, this::onError);
    }

    /** Contacts of my phone book that are not in my family. */
    public void loadContacts() {
        // Does not go through run: the screen-wide loading flag stays untouched and a failure is
        // not reported. A failure only clears contactsLoading and leaves the previous list in
        // place.
        contactsLoading.setValue(true);
        addDisposable(getUserContacts.execute(new UserRequest())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(this::setContacts, throwable -> contactsLoading.setValue(false)));
    }

    public void loadEvveriaContacts() {
        contactsLoading.setValue(true);
        // Of the synced phone book only getEvveriaContacts is used, and it goes through the same
        // filter as loadContacts.
        addDisposable(syncPhoneBook.execute(true)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe((GetContactResponse response) -> setContacts(response.getEvveriaContacts()),
                        throwable -> contactsLoading.setValue(false)));
    }

    /**
     * A null list posts an empty one, so observers never get null. With preferences.getFamily()
     * "f1", a contact in "f1" is dropped while one in "f2" or in no family is kept. If that
     * preference is null, every contact is kept.
     */
    private void setContacts(ArrayList<ContactParticipant> list) {
        ArrayList<ContactParticipant> filtered = new ArrayList<>();
        if (list != null) {
            for (ContactParticipant participant : list) {
                if (participant.getFamilyId() == null || !participant.getFamilyId().equals(preferences.getFamily())) {
                    filtered.add(participant);
                }
            }
        }
        // The list is posted before contactsLoading turns false, so an observer of the loading
        // flag finds the new list already in place.
        contacts.setValue(filtered);
        contactsLoading.setValue(false);
    }

    public boolean isOwner(String memberId) {
        // False before a group has loaded or for a null id; otherwise the id must match the
        // group's owner exactly.
        return group != null && memberId != null && memberId.equals(group.getOwner());
    }

    /** True where a member may edit the group: its info is not reserved to admins. */
    public boolean isEditRestricted() {
        // False until a group has loaded.
        return group != null && !group.isRequiredAdminRule();
    }

    /**
     * The path waits here until onGroup next runs. Passing null or an empty string drops any image
     * still waiting, since onGroup ignores both.
     */
    public void setPendingImage(String path) {
        pendingImage = path;
    }

    public Group getGroup() {
        return group;
    }

    public String getDescription() {
        return groupId;
    }

    public void setDescription(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return code;
    }

    public void setGroupName(String code) {
        this.code = code;
    }

    public MutableLiveData<Group> getLoadedGroup() {
        return loadedGroup;
    }

    public MutableLiveData<Group> getUpdatedGroup() {
        return updatedGroup;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public SingleLiveEvent<User> getCurrentUser() {
        return currentUser;
    }

    public SingleLiveEvent<ResponseUserRole> getUserRole() {
        return userRole;
    }

    public SingleLiveEvent<Boolean> getGroupSavedEvent() {
        return groupSavedEvent;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    public SingleLiveEvent<Void> getFailureEvent() {
        return failureEvent;
    }

    public SingleLiveEvent<Boolean> getGroupLeft() {
        return groupLeft;
    }

    public SingleLiveEvent<Unit> getInviteSent() {
        return inviteSent;
    }

    public MutableLiveData<ArrayList<ContactParticipant>> getContacts() {
        return contacts;
    }

    public MutableLiveData<Boolean> getContactsLoading() {
        return contactsLoading;
    }
}
