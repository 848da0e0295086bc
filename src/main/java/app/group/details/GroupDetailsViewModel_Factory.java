package app.group.details;

import app.contacts2.GetUserContacts;
import app.contacts2.SyncPhoneBook;
import app.di3.ExecutorsModule;
import app.group.GetCacheGroupDetailsUseCase;
import app.group.GetCacheParticipantListUseCase;
import app.group.GetParticipantListUseCase;
import app.group.InviteGroupUseCase;
import app.group.LoadGroupDetailsUseCase;
import app.group.RemoveGroupMemberUseCase;
import app.group.UpdateUserRoleUseCase;
import app.util.AppPreferences;

import cm.a_2;

import wk.d_2;

/**
 * Builds GroupDetailsViewModel from eleven providers. The provider order follows the view model
 * constructor, where getCacheParticipantList comes last, after updateUserRole rather than next to
 * getParticipantList. A new dependency has to be added in the same position in the fields, both
 * constructors, create, newInstance and get.
 */
public final class GroupDetailsViewModel_Factory implements d_2<GroupDetailsViewModel> {
    /**
     * One provider per view model constructor parameter, held in constructor order.
     */
    private final a_2<ExecutorsModule> schedulersProvider;

    private final a_2<AppPreferences> preferencesProvider;

    private final a_2<SyncPhoneBook> syncPhoneBookProvider;

    private final a_2<GetUserContacts> getUserContactsProvider;

    private final a_2<InviteGroupUseCase> inviteGroupProvider;

    private final a_2<LoadGroupDetailsUseCase> loadGroupDetailsProvider;

    private final a_2<GetCacheGroupDetailsUseCase> getCacheGroupDetailsProvider;

    private final a_2<GetParticipantListUseCase> getParticipantListProvider;

    private final a_2<RemoveGroupMemberUseCase> removeGroupMemberProvider;

    private final a_2<UpdateUserRoleUseCase> updateUserRoleProvider;

    private final a_2<GetCacheParticipantListUseCase> getCacheParticipantListProvider;

    /**
     * Only stores the providers. Nothing is resolved here, so dependencies are fetched only when
     * get runs.
     */
    public GroupDetailsViewModel_Factory(a_2<ExecutorsModule> schedulersProvider,
                                         a_2<AppPreferences> preferencesProvider,
                                         a_2<SyncPhoneBook> syncPhoneBookProvider,
                                         a_2<GetUserContacts> getUserContactsProvider,
                                         a_2<InviteGroupUseCase> inviteGroupProvider,
                                         a_2<LoadGroupDetailsUseCase> loadGroupDetailsProvider,
                                         a_2<GetCacheGroupDetailsUseCase> getCacheGroupDetailsProvider,
                                         a_2<GetParticipantListUseCase> getParticipantListProvider,
                                         a_2<RemoveGroupMemberUseCase> removeGroupMemberProvider,
                                         a_2<UpdateUserRoleUseCase> updateUserRoleProvider,
                                         a_2<GetCacheParticipantListUseCase> getCacheParticipantListProvider) {
        this.schedulersProvider = schedulersProvider;
        this.preferencesProvider = preferencesProvider;
        this.syncPhoneBookProvider = syncPhoneBookProvider;
        this.getUserContactsProvider = getUserContactsProvider;
        this.inviteGroupProvider = inviteGroupProvider;
        this.loadGroupDetailsProvider = loadGroupDetailsProvider;
        this.getCacheGroupDetailsProvider = getCacheGroupDetailsProvider;
        this.getParticipantListProvider = getParticipantListProvider;
        this.removeGroupMemberProvider = removeGroupMemberProvider;
        this.updateUserRoleProvider = updateUserRoleProvider;
        this.getCacheParticipantListProvider = getCacheParticipantListProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor, for callers that build
     * the factory without new.
     */
    public static GroupDetailsViewModel_Factory create(a_2<ExecutorsModule> schedulersProvider,
                                                       a_2<AppPreferences> preferencesProvider,
                                                       a_2<SyncPhoneBook> syncPhoneBookProvider,
                                                       a_2<GetUserContacts> getUserContactsProvider,
                                                       a_2<InviteGroupUseCase> inviteGroupProvider,
                                                       a_2<LoadGroupDetailsUseCase> loadGroupDetailsProvider,
                                                       a_2<GetCacheGroupDetailsUseCase> getCacheGroupDetailsProvider,
                                                       a_2<GetParticipantListUseCase> getParticipantListProvider,
                                                       a_2<RemoveGroupMemberUseCase> removeGroupMemberProvider,
                                                       a_2<UpdateUserRoleUseCase> updateUserRoleProvider,
                                                       a_2<GetCacheParticipantListUseCase> getCacheParticipantListProvider) {
        return new GroupDetailsViewModel_Factory(schedulersProvider,
                preferencesProvider,
                syncPhoneBookProvider,
                getUserContactsProvider,
                inviteGroupProvider,
                loadGroupDetailsProvider,
                getCacheGroupDetailsProvider,
                getParticipantListProvider,
                removeGroupMemberProvider,
                updateUserRoleProvider,
                getCacheParticipantListProvider);
    }

    /**
     * Builds a view model straight from already resolved dependencies and skips the providers.
     * Every parameter has a distinct type, so swapping two arguments fails to compile instead of
     * wiring the wrong dependency.
     */
    public static GroupDetailsViewModel newInstance(ExecutorsModule schedulers,
                                                    AppPreferences preferences,
                                                    SyncPhoneBook syncPhoneBook,
                                                    GetUserContacts getUserContacts,
                                                    InviteGroupUseCase inviteGroup,
                                                    LoadGroupDetailsUseCase loadGroupDetails,
                                                    GetCacheGroupDetailsUseCase getCacheGroupDetails,
                                                    GetParticipantListUseCase getParticipantList,
                                                    RemoveGroupMemberUseCase removeGroupMember,
                                                    UpdateUserRoleUseCase updateUserRole,
                                                    GetCacheParticipantListUseCase getCacheParticipantList) {
        return new GroupDetailsViewModel(schedulers,
                preferences,
                syncPhoneBook,
                getUserContacts,
                inviteGroup,
                loadGroupDetails,
                getCacheGroupDetails,
                getParticipantList,
                removeGroupMember,
                updateUserRole,
                getCacheParticipantList);
    }

    /**
     * Each call asks every provider again and returns a new view model. Whether a provider hands
     * back a shared instance depends on how it was bound.
     */
    @Override
    public GroupDetailsViewModel get() {
        return newInstance(schedulersProvider.get(),
                preferencesProvider.get(),
                syncPhoneBookProvider.get(),
                getUserContactsProvider.get(),
                inviteGroupProvider.get(),
                loadGroupDetailsProvider.get(),
                getCacheGroupDetailsProvider.get(),
                getParticipantListProvider.get(),
                removeGroupMemberProvider.get(),
                updateUserRoleProvider.get(),
                getCacheParticipantListProvider.get());
    }
}
