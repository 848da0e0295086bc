/*
 * Builds ShareGroupsViewModel instances as a Dagger Factory from six providers, one for each
 * constructor argument. get asks every provider for an instance and passes them, in constructor
 * order, to newViewModel, so each call yields a new view model. createFactory wraps the same
 * providers in a factory without calling them. newViewModel is the one place that calls the
 * constructor, so a change to the view model's constructor needs matching changes in get,
 * newViewModel and createFactory.
 */
package app.eventshare;

import family.GetFamily;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di3.ExecutorsModule;
import app.event.usecase.CreateEventShareUseCase;
import app.group.GetCacheListUseCase;
import app.group.LoadListUseCase;
import app.user.usecase.FetchUserUseCase;

/**
 * Factory providing {@link ShareGroupsViewModel} instances.
 */
public final class ShareGroupsViewModelFactory implements Factory<ShareGroupsViewModel> {

    /**
     * Kept unresolved; each call to get asks them again, so whether instances are shared depends
     * on how the providers are bound.
     */
    private final Provider<ExecutorsModule> schedulersProvider;
    private final Provider<LoadListUseCase> groupsPageUseCaseProvider;
    private final Provider<GetCacheListUseCase> eligibleGroupsUseCaseProvider;
    private final Provider<FetchUserUseCase> userUseCaseProvider;
    private final Provider<GetFamily> familyUseCaseProvider;
    private final Provider<CreateEventShareUseCase> eventShareUseCaseProvider;

    public ShareGroupsViewModelFactory(
            final Provider<ExecutorsModule> schedulersProvider,
            final Provider<LoadListUseCase> groupsPageUseCaseProvider,
            final Provider<GetCacheListUseCase> eligibleGroupsUseCaseProvider,
            final Provider<FetchUserUseCase> userUseCaseProvider,
            final Provider<GetFamily> familyUseCaseProvider,
            final Provider<CreateEventShareUseCase> eventShareUseCaseProvider
    ) {
        this.schedulersProvider = schedulersProvider;
        this.groupsPageUseCaseProvider = groupsPageUseCaseProvider;
        this.eligibleGroupsUseCaseProvider = eligibleGroupsUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.familyUseCaseProvider = familyUseCaseProvider;
        this.eventShareUseCaseProvider = eventShareUseCaseProvider;
    }

    @Override
    public ShareGroupsViewModel get() {
        // Argument order must match newViewModel exactly, since several parameters could be
        // swapped without a compiler error only if their types matched, and here each type
        // differs.
        return newViewModel(schedulersProvider.get(),
                groupsPageUseCaseProvider.get(),
                eligibleGroupsUseCaseProvider.get(),
                userUseCaseProvider.get(),
                familyUseCaseProvider.get(),
                eventShareUseCaseProvider.get());
    }

    /**
     * Creates a new {@link ShareGroupsViewModelFactory} from the given providers.
     *
     * @return a Factory for creating ShareGroupsViewModel
     */
    public static ShareGroupsViewModelFactory createFactory(
            final Provider<ExecutorsModule> schedulersProvider,
            final Provider<LoadListUseCase> groupsPageUseCaseProvider,
            final Provider<GetCacheListUseCase> eligibleGroupsUseCaseProvider,
            final Provider<FetchUserUseCase> userUseCaseProvider,
            final Provider<GetFamily> familyUseCaseProvider,
            final Provider<CreateEventShareUseCase> eventShareUseCaseProvider

    ) {
        // Builds the factory without asking any provider for a value.
        return new ShareGroupsViewModelFactory(
                schedulersProvider, groupsPageUseCaseProvider, eligibleGroupsUseCaseProvider, userUseCaseProvider,
                familyUseCaseProvider, eventShareUseCaseProvider);
    }

    /**
     * Creates a new {@link ShareGroupsViewModel} from the given dependencies.
     *
     * @return ShareGroupsViewModel
     */
    public static ShareGroupsViewModel newViewModel(
            final ExecutorsModule schedulersProvider,
            final LoadListUseCase groupsPageUseCaseProvider,
            final GetCacheListUseCase eligibleGroupsUseCaseProvider,
            final FetchUserUseCase userUseCaseProvider,
            final GetFamily familyUseCaseProvider,
            final CreateEventShareUseCase eventShareUseCaseProvider
    ) {
        // Arguments follow the order of ShareGroupsViewModel's constructor.
        return new ShareGroupsViewModel(schedulersProvider, groupsPageUseCaseProvider,
                        eligibleGroupsUseCaseProvider, userUseCaseProvider, familyUseCaseProvider,eventShareUseCaseProvider);
    }
}
