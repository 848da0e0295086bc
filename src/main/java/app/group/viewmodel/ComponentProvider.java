/*
 * Creates GroupViewModel instances from fifteen injected providers through Dagger's Factory
 * interface, covering image handling, executors, group and user use cases, contacts and
 * preferences. The constructor and the static create method only store the providers. Nothing is
 * resolved until get runs. get then asks every provider for a value and passes the fifteen
 * results, in a fixed order, to the static build method, which calls the GroupViewModel
 * constructor. Code that already holds the resolved dependencies can call build directly and skip
 * the providers.
 */
package app.group.viewmodel;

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
import app.user.usecase.FetchUserUseCase;
import app.util.AppPreferences;
import app.util.ImageHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each field keeps a provider rather than an instance, so a dependency is fetched at the moment a
 * view model is built and not when this factory is made.
 */
public final class ComponentProvider implements Factory<GroupViewModel> {
    private final Provider<ImageHelper> first;

    private final Provider<ExecutorsModule> schedulers;

    private final Provider<LoadGroupDetailsUseCase> third;

    private final Provider<GetCacheGroupDetailsUseCase> fourth;

    private final Provider<LeaveGroupUseCase> fifth;

    private final Provider<InviteGroupUseCase> sixth;

    private final Provider<RemoveGroupMemberUseCase> seventh;

    private final Provider<SubscribeGroupUseCase> eighth;

    private final Provider<SyncPhoneBook> ninth;

    private final Provider<UpdateGroupUseCase> tenth;

    private final Provider<DeleteAvatarUseCase> eleventh;

    private final Provider<FetchUserUseCase> twelfth;

    private final Provider<AppPreferences> thirteenth;

    private final Provider<GetUserContacts> fourteenth;

    private final Provider<UpdateUserRoleUseCase> fifteenth;

    /**
     * Only assigns references and calls no provider, so building this factory does not need any
     * dependency to be ready yet. The parameter order is the same one that create, build and get
     * use.
     */
    public ComponentProvider(Provider<ImageHelper> first, Provider<ExecutorsModule> schedulers,
            Provider<LoadGroupDetailsUseCase> third, Provider<GetCacheGroupDetailsUseCase> fourth,
            Provider<LeaveGroupUseCase> fifth, Provider<InviteGroupUseCase> sixth,
            Provider<RemoveGroupMemberUseCase> seventh, Provider<SubscribeGroupUseCase> eighth,
            Provider<SyncPhoneBook> ninth, Provider<UpdateGroupUseCase> tenth,
            Provider<DeleteAvatarUseCase> eleventh, Provider<FetchUserUseCase> twelfth,
            Provider<AppPreferences> thirteenth, Provider<GetUserContacts> fourteenth,
            Provider<UpdateUserRoleUseCase> fifteenth) {
        this.first = first;
        this.schedulers = schedulers;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
    }

    /**
     * Static entry point that forwards its fifteen arguments, unchanged and in the same order, to
     * the constructor, so a caller can obtain the factory without using new.
     */
    public static ComponentProvider create(Provider<ImageHelper> first,
            Provider<ExecutorsModule> schedulers, Provider<LoadGroupDetailsUseCase> third,
            Provider<GetCacheGroupDetailsUseCase> fourth, Provider<LeaveGroupUseCase> fifth,
            Provider<InviteGroupUseCase> sixth, Provider<RemoveGroupMemberUseCase> seventh,
            Provider<SubscribeGroupUseCase> eighth, Provider<SyncPhoneBook> ninth,
            Provider<UpdateGroupUseCase> tenth, Provider<DeleteAvatarUseCase> eleventh,
            Provider<FetchUserUseCase> twelfth, Provider<AppPreferences> thirteenth,
            Provider<GetUserContacts> fourteenth, Provider<UpdateUserRoleUseCase> fifteenth) {
        return new ComponentProvider(first, schedulers, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth);
    }

    /**
     * Plain pass-through to the GroupViewModel constructor that keeps the argument order. Because
     * it takes resolved values, it builds a view model without any provider, which is useful when
     * the dependencies are already at hand.
     */
    public static GroupViewModel build(ImageHelper first, ExecutorsModule schedulers,
            LoadGroupDetailsUseCase third, GetCacheGroupDetailsUseCase fourth,
            LeaveGroupUseCase fifth, InviteGroupUseCase sixth, RemoveGroupMemberUseCase seventh,
            SubscribeGroupUseCase eighth, SyncPhoneBook ninth, UpdateGroupUseCase tenth,
            DeleteAvatarUseCase eleventh, FetchUserUseCase twelfth, AppPreferences thirteenth,
            GetUserContacts fourteenth, UpdateUserRoleUseCase fifteenth) {
        return new GroupViewModel(first, schedulers, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth);
    }


    @Override
    public GroupViewModel get() {
        // Every call resolves all fifteen providers from left to right and returns a new
        // GroupViewModel. Whether the dependencies inside are shared between view models depends
        // on what each provider returns. If any provider throws, no view model is produced.
        return build(first.get(), schedulers.get(), third.get(), fourth.get(), fifth.get(), sixth.get(), seventh.get(), eighth.get(), ninth.get(), tenth.get(), eleventh.get(), twelfth.get(), thirteenth.get(), fourteenth.get(), fifteenth.get());
    }
}
