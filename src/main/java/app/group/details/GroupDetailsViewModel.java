/*
 * Holds the state behind the group details screen: the loaded group, the merged member list and
 * the filtered contact list, each exposed as live data the fragment observes. Each request method
 * runs one use case as an Rx stream and keeps the subscription through addDisposable. Results land
 * in handlers that update fields and then post values, and the group and member loads set loading
 * true on subscribe and false on success or error. Member pages are appended to creators, which is
 * cleared first whenever a response has no previous link.
 */
package app.group.details;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.di3.ExecutorsModule;
import app.contacts2.GetUserContacts;
import app.contacts2.SyncPhoneBook;
import app.group.GetCacheGroupDetailsUseCase;
import app.group.GetCacheParticipantListUseCase;
import app.group.GetParticipantListUseCase;
import app.group.InviteGroupUseCase;
import app.group.LoadGroupDetailsUseCase;
import app.group.RemoveGroupMemberUseCase;
import app.group.UpdateUserRoleUseCase;
import app.tour.ApiError;
import app.tour.BaseViewModel;
import app.tour.RxSchedulers;
import app.tour.SingleLiveEvent;
import app.usecase.UserRequest;
import app.util.AppPreferences;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import com.evveria.app.data.base.Creator;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersGroup;
import com.evveria.app.data.group.parameter.GetParametersParticipantList;
import com.evveria.app.data.group.parameter.PostParameterRemoveGroupMember;
import com.evveria.app.data.group.parameter.PostParameterUserRole;
import com.evveria.app.data.group.parameter.PostParametersGroupInvite;
import com.evveria.app.data.group.response.GroupParticipantListResponse;
import com.evveria.app.data.group.response.ResponseInviteGroup;
import com.evveria.app.data.group.response.ResponseUserRole;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.response.GetContactResponse;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailsViewModel extends BaseViewModel {

    private final ExecutorsModule schedulers;
    private final AppPreferences preferences;
    private final SyncPhoneBook syncPhoneBook;
    private final GetUserContacts getUserContacts;
    private final InviteGroupUseCase inviteGroup;
    private final LoadGroupDetailsUseCase loadGroupDetails;
    private final GetCacheGroupDetailsUseCase getCacheGroupDetails;
    private final GetParticipantListUseCase getParticipantList;
    private final GetCacheParticipantListUseCase getCacheParticipantList;
    private final RemoveGroupMemberUseCase removeGroupMember;
    private final UpdateUserRoleUseCase updateUserRole;
    /**
     * Members arrive here as single events, each holding the last page response.
     */
    private final SingleLiveEvent<GroupParticipantListResponse> participantsData = new SingleLiveEvent<>();
    private final SingleLiveEvent<ArrayList<ContactParticipant>> contactsData = new SingleLiveEvent<>();
    private final SingleLiveEvent<ResponseUserRole> userRoleData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> contactsLoading = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> groupChecked = new SingleLiveEvent<>();
    private final SingleLiveEvent<Unit> inviteResult = new SingleLiveEvent<>();
    /**
     * Fed only by fetchGroup; updateGroup writes the group field and groupUpdated instead.
     */
    private final MutableLiveData<Group> groupLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<String> contactsError = new SingleLiveEvent<>();
    private final MutableLiveData<Group> groupUpdated = new MutableLiveData<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Members across all pages loaded so far; getCreators returns this same list object, not a
     * copy.
     */
    List<Creator> creators;
    /**
     * Last group loaded or updated; null until the first result, and read by the fragment's
     * getGroup.
     */
    private Group group;
    private String pendingImage;

    public GroupDetailsViewModel(ExecutorsModule schedulers, AppPreferences preferences,
                                 SyncPhoneBook syncPhoneBook,
                                 GetUserContacts getUserContacts,
                                 InviteGroupUseCase inviteGroup,
                                 LoadGroupDetailsUseCase loadGroupDetails,
                                 GetCacheGroupDetailsUseCase getCacheGroupDetails,
                                 GetParticipantListUseCase getParticipantList,
                                 RemoveGroupMemberUseCase removeGroupMember,
                                 UpdateUserRoleUseCase updateUserRole,
                                 GetCacheParticipantListUseCase getCacheParticipantList) {
        this.schedulers = schedulers;
        this.preferences = preferences;
        this.syncPhoneBook = syncPhoneBook;
        this.getUserContacts = getUserContacts;
        this.inviteGroup = inviteGroup;
        this.loadGroupDetails = loadGroupDetails;
        this.getCacheGroupDetails = getCacheGroupDetails;
        this.getParticipantList = getParticipantList;
        this.removeGroupMember = removeGroupMember;
        this.updateUserRole = updateUserRole;
        this.getCacheParticipantList = getCacheParticipantList;
        // Starts empty so getCreators is never null before the first page.
        this.creators = new ArrayList<>();
    }

    // Drops contacts that already belong to the current user's family.
    private void filterContacts(ArrayList<ContactParticipant> contacts) {
        ArrayList<ContactParticipant> filtered = new ArrayList<>();
        for (ContactParticipant participant : contacts) {
            // A contact is kept when its family id is null or differs from the stored family, so a
            // contact whose id matches the stored family is dropped.
            if (participant.getFamilyId() == null || !participant.getFamilyId().equals(preferences.getFamily())) {
                filtered.add(participant);
            }
        }
        // Posts a new filtered list and leaves the input list unchanged.
        contactsData.setValue(filtered);
    }

    private Consumer<ResponseUserRole> userRoleConsumer() {
        return this.userRoleData::setValue;
    }

    private void onGroupError(Throwable t) {
        // Every error routed here clears loading and posts the message built by ApiError.
        loading.setValue(false);
        ApiError apiError = ApiError.from(t);
        errorMessage.setValue(apiError.getMessage());
    }

    private Consumer<Throwable> errorConsumer() {
        return GroupDetailsViewModel.this::onGroupError;
    }

    private void onGroupLoaded(Group loadedGroup) {
        // The field is set before posting, so observers calling getGroup see the new group.
        this.group = loadedGroup;
        groupLiveData.setValue(loadedGroup);
    }

    private Consumer<Group> groupConsumer() {
        return GroupDetailsViewModel.this::onGroupLoaded;
    }

    private void onParticipantsError(Throwable throwable) {
        // Only HttpException failures reach contactsError. Any other failure produces no message here.
        if (throwable instanceof HttpException) {
            ApiError apiError = ApiError.from(throwable);
            contactsError.setValue(apiError.getMessage());
        }
        // Loading is cleared for every failure, HTTP or not.
        loading.setValue(false);
    }

    private Consumer<Throwable> participantsErrorConsumer() {
        return GroupDetailsViewModel.this::onParticipantsError;
    }

    private void onGroupUpdated(Group updatedGroup) {
        group = updatedGroup;
        // A non-empty pendingImage is applied to the updated group once and then cleared.
        if (!TextUtils.isEmpty(pendingImage)) {
            group.setImage(pendingImage);
            pendingImage = null;
        }
        loading.setValue(false);
        groupUpdated.setValue(updatedGroup);
    }

    private Consumer<Group> groupUpdateConsumer() {
        return GroupDetailsViewModel.this::onGroupUpdated;
    }

    private void onGroupChecked(Optional optional) {
        // Only a non-empty result posts true; an empty one posts nothing, so the fragment's
        // refresh after removal does not run.
        if (!optional.isEmpty()) {
            groupChecked.setValue(true);
        }
    }

    private Consumer<Optional<Group>> optionalGroupConsumer() {
        return GroupDetailsViewModel.this::onGroupChecked;
    }

    private void onInviteSent(ResponseInviteGroup responseInviteGroup) {
        // Needs group to be set; after an invite it fires inviteResult and reloads the group from
        // loadGroupDetails.
        GetParametersGroup parametersGroup = new GetParametersGroup.Builder().groupId(group.getId()).build();
        inviteResult.call();
        updateGroup(parametersGroup);
    }

    private static void logContactsError(Throwable t) {
        timber.log.Timber.tag("throwable").d("lvUserContacts %s", t.getLocalizedMessage());
    }

    private void onLoadingStarted(Disposable disposable) {
        // The Disposable is ignored; only the loading flag matters.
        loading.setValue(true);
    }

    private void onParticipantsLoaded(GroupParticipantListResponse result) {
        loading.setValue(false);
        // An empty previous link means a first page, so the list is cleared before appending:
        // offset 0 replaces the members, while a later page with a previous link is added to the
        // end.
        if (TextUtils.isEmpty(result.getPrevious())) {
            creators.clear();
        }
        creators.addAll(result.getResults());
        // Posted after the merge so the fragment's observer reads the merged list.
        participantsData.setValue(result);
    }

    private Consumer<GroupParticipantListResponse> participantsConsumer() {
        return GroupDetailsViewModel.this::onParticipantsLoaded;
    }

    private void onContactsLoaded(GetContactResponse people) {
        // A null contact list leaves the current contacts untouched, but the loading flag is
        // cleared in both cases.
        if (people.getEvveriaContacts() != null) {
            filterContacts(people.getEvveriaContacts());
        }
        contactsLoading.setValue(false);
    }

    private void onContactsError(Throwable t) {
        timber.log.Timber.tag("throwable").d("lvUserContacts %s", t.getLocalizedMessage());
        contactsLoading.setValue(false);
    }

    private Consumer<Disposable> loadingStartConsumer() {
        return GroupDetailsViewModel.this::onLoadingStarted;
    }

    void fetchGroup(GetParametersGroup parameters) {
        // Group details come from the cache use case, with loading set true on subscribe.
        addDisposable(getCacheGroupDetails
                .execute(parameters)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingStartConsumer())
                .subscribe(groupConsumer(), errorConsumer()));
    }

    void fetchParticipants(GetParametersParticipantList parameters) {
        // No subscribeOn here, so the stream subscribes on the calling thread unless the use case
        // sets its own scheduler.
        addDisposable(getCacheParticipantList
                .execute(parameters)
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingStartConsumer())
                .subscribe(participantsConsumer(), participantsErrorConsumer()));
    }

    public Group getGroup() {
        return group;
    }

    public List<Creator> getCreators() {
        return this.creators;
    }

    public SingleLiveEvent<Boolean> getContactsLoading() {
        return contactsLoading;
    }

    public SingleLiveEvent<ArrayList<ContactParticipant>> getContacts() {
        return contactsData;
    }

    public void inviteContacts(ArrayList<ContactParticipant> contacts) {
        // All phone numbers of every chosen contact are sent as one flat list; a contact with
        // three phones adds three entries.
        ArrayList<String> numbers = new ArrayList<>();
        for (ContactParticipant contact : contacts) {
            numbers.addAll(contact.getPhones());
        }

        // With no group loaded the invite is skipped and nothing is posted.
        if (this.group != null) {
            PostParametersGroupInvite parameters = new PostParametersGroupInvite.Builder()
                    .id(this.group.getId())
                    .invitees(numbers)
                    .build();
            addDisposable(RxSchedulers.applySchedulers(inviteGroup.execute(parameters))
                    .subscribe(GroupDetailsViewModel.this::onInviteSent, errorConsumer()));
        }
    }

    void updateGroup(GetParametersGroup group) {
        // Network reload whose result goes to groupUpdated and the group field, not to
        // groupLiveData.
        addDisposable(loadGroupDetails.execute(group)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingStartConsumer())
                .subscribe(groupUpdateConsumer(), errorConsumer()));
    }

    void loadParticipants(GetParametersParticipantList parameters) {
        addDisposable(getParticipantList.execute(parameters)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingStartConsumer())
                .subscribe(participantsConsumer(), participantsErrorConsumer()));
    }

    void loadContacts() {
        // Results go straight through the family filter; errors are only logged, and
        // contactsLoading is not touched.
        addDisposable(RxSchedulers.applySchedulers(getUserContacts.execute(new UserRequest()))
                .subscribe(GroupDetailsViewModel.this::filterContacts, GroupDetailsViewModel::logContactsError));
    }

    MutableLiveData<Boolean> getLoadingLiveData() {
        return loading;
    }

    MutableLiveData<Group> getGroupLiveData() {
        return groupLiveData;
    }

    SingleLiveEvent<GroupParticipantListResponse> getParticipantsLiveData() {
        return participantsData;
    }

    SingleLiveEvent<Boolean> getGroupCheckedLiveData() {
        return groupChecked;
    }

    SingleLiveEvent<Unit> getInviteResultLiveData() {
        return inviteResult;
    }

    SingleLiveEvent<ResponseUserRole> getUserRoleLiveData() {
        return userRoleData;
    }

    public void removeMember(PostParameterRemoveGroupMember params) {
        // No loading flag is set, and a success goes through onGroupChecked.
        addDisposable(removeGroupMember.execute(params)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(optionalGroupConsumer(), errorConsumer()));
    }

    void fetchEvveriaContacts() {
        // Set true before the sync starts so an invite sheet opened meanwhile shows the loading
        // state.
        contactsLoading.setValue(true);
        addDisposable(RxSchedulers.applySchedulers(syncPhoneBook.execute(true))
                .subscribe(GroupDetailsViewModel.this::onContactsLoaded, GroupDetailsViewModel.this::onContactsError));
    }

    public void changeUserRole(PostParameterUserRole params) {
        // The role result goes to userRoleData as is; no loading flag is set.
        addDisposable(updateUserRole.execute(params)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(userRoleConsumer(), errorConsumer()));
    }
}
