/*
 * Dagger factory that builds a GroupsViewModel from five providers. get pulls one instance from
 * each provider on every call and passes them in constructor order to newInstance, so each call
 * yields a new view model; create just wraps the providers in a new factory.
 */
package app.group.list;

import app.di3.ExecutorsModule;
import app.group.GetCacheGroupDetailsUseCase;
import app.group.GetCacheListUseCase;
import app.group.LoadListUseCase;
import app.user.usecase.FetchUserUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GroupsViewModelFactory implements Factory<GroupsViewModel> {
    /**
     * Providers are only stored here and are resolved later, in get.
     */
    private final Provider<ExecutorsModule> schedulersProvider;

    private final Provider<LoadListUseCase> groupsRepositoryProvider;

    private final Provider<GetCacheListUseCase> groupsServiceProvider;

    private final Provider<FetchUserUseCase> analyticsProvider;

    private final Provider<GetCacheGroupDetailsUseCase> configProvider;

    public GroupsViewModelFactory(
            final Provider<ExecutorsModule> schedulersProvider,
            final Provider<LoadListUseCase> groupsRepositoryProvider,
            final Provider<GetCacheListUseCase> groupsServiceProvider,
            final Provider<FetchUserUseCase> analyticsProvider,
            final Provider<GetCacheGroupDetailsUseCase> configProvider
    ) {
        this.schedulersProvider = schedulersProvider;
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.groupsServiceProvider = groupsServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
    }

    public static GroupsViewModelFactory create(
            final Provider<ExecutorsModule> schedulersProvider,
            final Provider<LoadListUseCase> groupsRepositoryProvider,
            final Provider<GetCacheListUseCase> groupsServiceProvider,
            final Provider<FetchUserUseCase> analyticsProvider,
            final Provider<GetCacheGroupDetailsUseCase> configProvider
    ) {
        return new GroupsViewModelFactory(
                schedulersProvider,
                groupsRepositoryProvider,
                groupsServiceProvider,
                analyticsProvider,
                configProvider);
    }

    /**
     * Builds the view model straight from already-resolved dependencies, bypassing the providers;
     * the argument order has to match the GroupsViewModel constructor.
     */
    public static GroupsViewModel newInstance(
            final ExecutorsModule schedulers,
            final LoadListUseCase groupsRepository,
            final GetCacheListUseCase groupsService,
            final FetchUserUseCase analyticsTracker,
            final GetCacheGroupDetailsUseCase configRepository
    ) {
        return new GroupsViewModel(
                schedulers,
                groupsRepository,
                groupsService,
                analyticsTracker,
                configRepository);
    }

    /**
     * Providers are read in constructor order: schedulers, list loader, cached list loader, user
     * fetcher, cached group details.
     */
    @Override
    public GroupsViewModel get() {
        return newInstance(
                schedulersProvider.get(),
                groupsRepositoryProvider.get(),
                groupsServiceProvider.get(),
                analyticsProvider.get(),
                configProvider.get());
    }
}
