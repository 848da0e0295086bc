/*
 * Dagger-style factory that builds a GroupViewModel from a schedulers provider and a group-details
 * use case provider.
 */
package app.groupinvite;

import javax.inject.Provider;

import app.di3.ExecutorsModule;
import app.group.GetCacheGroupDetailsUseCase;

public final class GroupViewModelFactory implements dagger.internal.Factory<GroupViewModel> {
    private final Provider<ExecutorsModule> schedulersProvider;

    private final Provider<GetCacheGroupDetailsUseCase> repositoryProvider;

    public GroupViewModelFactory(Provider<ExecutorsModule> schedulersProvider,
            Provider<GetCacheGroupDetailsUseCase> repositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GroupViewModel get() {
        // Nothing is cached: every get() asks both providers again and builds a new view model.
        return newInstance(schedulersProvider.get(), repositoryProvider.get());
    }

    /**
     * Static entry point that only wraps the two providers; no view model is built until get().
     */
    public static GroupViewModelFactory create(Provider<ExecutorsModule> schedulersProvider,
            Provider<GetCacheGroupDetailsUseCase> repositoryProvider) {
        return new GroupViewModelFactory(schedulersProvider, repositoryProvider);
    }

    /**
     * Builds directly from instances, for callers that already hold both dependencies.
     */
    public static GroupViewModel newInstance(ExecutorsModule schedulers,
            GetCacheGroupDetailsUseCase getGroupDetailsUseCase) {
        return new GroupViewModel(schedulers, getGroupDetailsUseCase);
    }
}
