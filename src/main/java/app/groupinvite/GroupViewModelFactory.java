package app.groupinvite;

import cm.a_2;

import app.di3.ExecutorsModule;
import app.group.GetCacheGroupDetailsUseCase;

/**
 * Builds GroupViewModel from two providers. Each get() calls both providers and returns a new view
 * model.
 */
public final class GroupViewModelFactory implements wk.d_2<GroupViewModel> {
    private final a_2<ExecutorsModule> useCaseProvider;

    private final a_2<GetCacheGroupDetailsUseCase> repositoryProvider;

    public GroupViewModelFactory(a_2<ExecutorsModule> useCaseProvider,
            a_2<GetCacheGroupDetailsUseCase> repositoryProvider) {
        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GroupViewModel get() {
        return newInstance(useCaseProvider.get(), repositoryProvider.get());
    }

    /**
     * Static entry point that wraps the two providers in a factory.
     */
    public static GroupViewModelFactory create(a_2<ExecutorsModule> useCaseProvider,
            a_2<GetCacheGroupDetailsUseCase> repositoryProvider) {
        return new GroupViewModelFactory(useCaseProvider, repositoryProvider);
    }

    /**
     * Builds a view model directly from dependencies that are already resolved.
     */
    public static GroupViewModel newInstance(ExecutorsModule useCase,
            GetCacheGroupDetailsUseCase getGroupDetailsUseCase) {
        return new GroupViewModel(useCase, getGroupDetailsUseCase);
    }
}
