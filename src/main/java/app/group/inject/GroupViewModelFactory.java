/*
 * Dagger factory that builds a GroupViewModel from fourteen providers, one for each constructor
 * argument. The constructor and the static create only store the providers. get asks every
 * provider for a value on each call and hands them, in a fixed order, to the static newInstance,
 * which calls the GroupViewModel constructor. The provider fields are tied to their use cases by
 * position, not by name; for example, routerProvider supplies the LoadGroupDetailsUseCase.
 */
package app.group.inject;

import app.contacts2.GetUserContacts;
import app.contacts2.SyncPhoneBook;
import app.event.usecase.DeleteEventUseCase;
import app.event.usecase.GetAgendaListUseCase;
import app.group.ChangeNewStateUseCase;
import app.group.GetCacheGroupDetailsUseCase;
import app.group.InviteGroupUseCase;
import app.group.JoinGroupUseCase;
import app.group.JoinPublicGroupUseCase;
import app.group.LoadGroupDetailsUseCase;
import app.group.UpdateTaggedMembersGroupUseCase;
import app.user.usecase.FetchUserUseCase;
import app.util.AppPreferences;
import family.GetFamily;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for {@link GroupViewModel}.
 */
public final class GroupViewModelFactory implements Factory<GroupViewModel> {
    /**
     * Each provider is matched to a GroupViewModel argument by position. Adding, removing or
     * reordering one means changing the fields, the constructor, create, newInstance and get
     * together, all fourteen in the same order.
     */
    private final Provider<LoadGroupDetailsUseCase> routerProvider;
    private final Provider<GetCacheGroupDetailsUseCase> schedulersProvider;
    private final Provider<ChangeNewStateUseCase> accountProvider;
    private final Provider<JoinGroupUseCase> profileProvider;
    private final Provider<JoinPublicGroupUseCase> settingsProvider;
    private final Provider<GetAgendaListUseCase> eventProvider;
    private final Provider<GetFamily> mediaProvider;
    private final Provider<FetchUserUseCase> storageProvider;
    private final Provider<UpdateTaggedMembersGroupUseCase> userProvider;
    private final Provider<DeleteEventUseCase> groupProvider;
    private final Provider<GetUserContacts> memberProvider;
    private final Provider<SyncPhoneBook> inviteProvider;
    private final Provider<InviteGroupUseCase> notificationProvider;
    private final Provider<AppPreferences> chatProvider;

    /**
     * Only stores the providers and calls none of them, so no use case is obtained until get runs.
     */
    public GroupViewModelFactory(
            Provider<LoadGroupDetailsUseCase> routerProvider, Provider<GetCacheGroupDetailsUseCase> schedulersProvider,
            Provider<ChangeNewStateUseCase> accountProvider, Provider<JoinGroupUseCase> profileProvider,
            Provider<JoinPublicGroupUseCase> settingsProvider, Provider<GetAgendaListUseCase> eventProvider,
            Provider<GetFamily> mediaProvider, Provider<FetchUserUseCase> storageProvider,
            Provider<UpdateTaggedMembersGroupUseCase> userProvider, Provider<DeleteEventUseCase> groupProvider,
            Provider<GetUserContacts> memberProvider, Provider<SyncPhoneBook> inviteProvider,
            Provider<InviteGroupUseCase> notificationProvider, Provider<AppPreferences> chatProvider) {
        this.routerProvider = routerProvider;
        this.schedulersProvider = schedulersProvider;
        this.accountProvider = accountProvider;
        this.profileProvider = profileProvider;
        this.settingsProvider = settingsProvider;
        this.eventProvider = eventProvider;
        this.mediaProvider = mediaProvider;
        this.storageProvider = storageProvider;
        this.userProvider = userProvider;
        this.groupProvider = groupProvider;
        this.memberProvider = memberProvider;
        this.inviteProvider = inviteProvider;
        this.notificationProvider = notificationProvider;
        this.chatProvider = chatProvider;
    }

    public static GroupViewModelFactory create(
            Provider<LoadGroupDetailsUseCase> routerProvider, Provider<GetCacheGroupDetailsUseCase> schedulersProvider,
            Provider<ChangeNewStateUseCase> accountProvider, Provider<JoinGroupUseCase> profileProvider,
            Provider<JoinPublicGroupUseCase> settingsProvider, Provider<GetAgendaListUseCase> eventProvider,
            Provider<GetFamily> mediaProvider, Provider<FetchUserUseCase> storageProvider,
            Provider<UpdateTaggedMembersGroupUseCase> userProvider, Provider<DeleteEventUseCase> groupProvider,
            Provider<GetUserContacts> memberProvider, Provider<SyncPhoneBook> inviteProvider,
            Provider<InviteGroupUseCase> notificationProvider, Provider<AppPreferences> chatProvider) {
        // Same as calling the constructor, with the arguments in the same order.
        return new GroupViewModelFactory(routerProvider, schedulersProvider,
                accountProvider, profileProvider, settingsProvider,
                eventProvider, mediaProvider, storageProvider,
                userProvider, groupProvider, memberProvider,
                inviteProvider, notificationProvider, chatProvider);
    }

    /**
     * Builds the view model straight from ready values, without providers; get goes through it, so
     * both paths pass the arguments the same way.
     */
    public static GroupViewModel newInstance(LoadGroupDetailsUseCase loadGroupDetailsUseCase,
                                             GetCacheGroupDetailsUseCase fetchGroupUseCase,
                                             ChangeNewStateUseCase changeNewUseCase,
                                             JoinGroupUseCase joinGroupUseCase,
                                             JoinPublicGroupUseCase joinToPublicGroupUseCase,
                                             GetAgendaListUseCase getAgendaListUseCase,
                                             GetFamily getFamilyUseCase,
                                             FetchUserUseCase fetchUserUseCase,
                                             UpdateTaggedMembersGroupUseCase updateTaggedMembersGroupUseCase,
                                             DeleteEventUseCase deleteEventUseCase,
                                             GetUserContacts getUsersFromContactsUseCase,
                                             SyncPhoneBook syncPhoneBookUseCase,
                                             InviteGroupUseCase inviteGroupUseCase,
                                             AppPreferences preferenceHelper) {
        // This order is the one the GroupViewModel constructor takes; for example, the second
        // value, which comes from schedulersProvider in get, lands in fetchGroupUseCase.
        return new GroupViewModel(loadGroupDetailsUseCase, fetchGroupUseCase, changeNewUseCase, joinGroupUseCase,
                joinToPublicGroupUseCase, getAgendaListUseCase, getFamilyUseCase, fetchUserUseCase,
                updateTaggedMembersGroupUseCase, deleteEventUseCase, getUsersFromContactsUseCase,
                syncPhoneBookUseCase, inviteGroupUseCase, preferenceHelper);
    }

    @Override
    public GroupViewModel get() {
        // Every call asks all fourteen providers, in field order, for a value and returns a new
        // GroupViewModel built from them. Whether each value is a fresh object or a shared one
        // depends on its provider.
        return newInstance(
                routerProvider.get(), schedulersProvider.get(), accountProvider.get(),
                profileProvider.get(), settingsProvider.get(), eventProvider.get(),
                mediaProvider.get(), storageProvider.get(), userProvider.get(),
                groupProvider.get(), memberProvider.get(), inviteProvider.get(),
                notificationProvider.get(), chatProvider.get());
    }
}
