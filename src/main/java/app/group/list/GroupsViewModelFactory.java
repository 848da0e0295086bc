package app.group.list;

import app.di3.ExecutorsModule;
import app.group.GetCacheGroupDetailsUseCase;
import app.group.GetCacheListUseCase;
import app.group.LoadListUseCase;
import app.user.usecase.FetchUserUseCase;

import cm.a_2;

import wk.d_2;

/**
 * Builds GroupsViewModel from five held dependencies. Field names differ from the held types, so
 * wire by type.
 */
public final class GroupsViewModelFactory implements d_2<GroupsViewModel> {
    private final a_2<ExecutorsModule> schedulersProvider;

    private final a_2<LoadListUseCase> groupsRepositoryProvider;

    private final a_2<GetCacheListUseCase> groupsServiceProvider;

    private final a_2<FetchUserUseCase> analyticsProvider;

    private final a_2<GetCacheGroupDetailsUseCase> configProvider;

    public GroupsViewModelFactory(
            final a_2<ExecutorsModule> schedulersProvider,
            final a_2<LoadListUseCase> groupsRepositoryProvider,
            final a_2<GetCacheListUseCase> groupsServiceProvider,
            final a_2<FetchUserUseCase> analyticsProvider,
            final a_2<GetCacheGroupDetailsUseCase> configProvider
    ) {
        this.schedulersProvider = schedulersProvider;
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.groupsServiceProvider = groupsServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
    }

    public static GroupsViewModelFactory create(
            final a_2<ExecutorsModule> schedulersProvider,
            final a_2<LoadListUseCase> groupsRepositoryProvider,
            final a_2<GetCacheListUseCase> groupsServiceProvider,
            final a_2<FetchUserUseCase> analyticsProvider,
            final a_2<GetCacheGroupDetailsUseCase> configProvider
    ) {
        return new GroupsViewModelFactory(
                schedulersProvider,
                groupsRepositoryProvider,
                groupsServiceProvider,
                analyticsProvider,
                configProvider);
    }

    /**
     * Arguments go to the GroupsViewModel constructor in the same order. All five types differ, so
     * a wrong order fails to compile.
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
