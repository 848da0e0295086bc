/*
 * Supplies GroupDetailsViewModel instances from eleven dependency providers, in the same order the
 * view model's constructor takes them. The constructor and the static create only store the
 * providers, so nothing is resolved when the factory is built. Each call to get asks every
 * provider for a value and passes them to newInstance, which builds a new view model, so two calls
 * give two view models. newInstance can also be called directly with ready dependencies, skipping
 * the providers.
 */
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

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Implements the injection library's Factory interface, so it can be handed out wherever a
 * provider of this view model is expected.
 */
public final class GroupDetailsViewModel_Factory implements Factory<GroupDetailsViewModel> {
    /**
     * Each field keeps one provider per constructor dependency; none is read before get is called.
     */
    private final Provider<ExecutorsModule> schedulersProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<SyncPhoneBook> syncPhoneBookProvider;

    private final Provider<GetUserContacts> getUserContactsProvider;

    private final Provider<InviteGroupUseCase> inviteGroupProvider;

    private final Provider<LoadGroupDetailsUseCase> loadGroupDetailsProvider;

    private final Provider<GetCacheGroupDetailsUseCase> getCacheGroupDetailsProvider;

    private final Provider<GetParticipantListUseCase> getParticipantListProvider;

    private final Provider<RemoveGroupMemberUseCase> removeGroupMemberProvider;

    private final Provider<UpdateUserRoleUseCase> updateUserRoleProvider;

    private final Provider<GetCacheParticipantListUseCase> getCacheParticipantListProvider;

    /**
     * Only stores the providers; no provider is asked for a value here.
     */
    public GroupDetailsViewModel_Factory(Provider<ExecutorsModule> schedulersProvider,
                                         Provider<AppPreferences> preferencesProvider,
                                         Provider<SyncPhoneBook> syncPhoneBookProvider,
                                         Provider<GetUserContacts> getUserContactsProvider,
                                         Provider<InviteGroupUseCase> inviteGroupProvider,
                                         Provider<LoadGroupDetailsUseCase> loadGroupDetailsProvider,
                                         Provider<GetCacheGroupDetailsUseCase> getCacheGroupDetailsProvider,
                                         Provider<GetParticipantListUseCase> getParticipantListProvider,
                                         Provider<RemoveGroupMemberUseCase> removeGroupMemberProvider,
                                         Provider<UpdateUserRoleUseCase> updateUserRoleProvider,
                                         Provider<GetCacheParticipantListUseCase> getCacheParticipantListProvider) {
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
     * Gives the same result as calling the constructor with the same providers, in the same order.
     */
    public static GroupDetailsViewModel_Factory create(Provider<ExecutorsModule> schedulersProvider,
                                                       Provider<AppPreferences> preferencesProvider,
                                                       Provider<SyncPhoneBook> syncPhoneBookProvider,
                                                       Provider<GetUserContacts> getUserContactsProvider,
                                                       Provider<InviteGroupUseCase> inviteGroupProvider,
                                                       Provider<LoadGroupDetailsUseCase> loadGroupDetailsProvider,
                                                       Provider<GetCacheGroupDetailsUseCase> getCacheGroupDetailsProvider,
                                                       Provider<GetParticipantListUseCase> getParticipantListProvider,
                                                       Provider<RemoveGroupMemberUseCase> removeGroupMemberProvider,
                                                       Provider<UpdateUserRoleUseCase> updateUserRoleProvider,
                                                       Provider<GetCacheParticipantListUseCase> getCacheParticipantListProvider) {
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
     * Arguments are forwarded to the constructor in its own order; since every parameter has a
     * different type, a wrong order would not compile.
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

    @Override
    public GroupDetailsViewModel get() {
        // Calls each provider's get once per view model, in argument order, then builds the view
        // model from the results.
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
