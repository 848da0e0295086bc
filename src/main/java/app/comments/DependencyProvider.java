/*
 * Builds CommentsViewModel instances for Dagger from six providers, one per constructor argument:
 * an ExecutorsModule and the get, create, update, delete and fetch comment use cases. The
 * constructor and the static create method only store the providers, and nothing is resolved until
 * get is called. get then takes one value from each provider and hands them to newInstance, which
 * calls the CommentsViewModel constructor, so each get call yields a new view model. Each field is
 * paired with its use case by type and by constructor position; for example groupsProvider carries
 * GetCommentsUseCase and placesProvider carries FetchCommentsUseCase.
 */
package app.comments;

import app.di3.ExecutorsModule;

import javax.inject.Provider;

import comments.usecases.CreateCommentUseCase;
import comments.usecases.DeleteCommentUseCase;
import comments.usecases.FetchCommentsUseCase;
import comments.usecases.GetCommentsUseCase;
import comments.usecases.UpdateCommentUseCase;

import dagger.internal.Factory;

public final class DependencyProvider implements Factory<CommentsViewModel> {
    /**
     * Held for the life of this factory and asked for a value on every get call, so whether
     * instances are shared between view models depends on how each provider is scoped.
     */
    private final Provider<ExecutorsModule> schedulersProvider;
    private final Provider<GetCommentsUseCase> groupsProvider;
    private final Provider<CreateCommentUseCase> familyProvider;
    private final Provider<UpdateCommentUseCase> userProvider;
    private final Provider<DeleteCommentUseCase> appConfigProvider;
    private final Provider<FetchCommentsUseCase> placesProvider;

    public DependencyProvider(Provider<ExecutorsModule> schedulersProvider,
                              Provider<GetCommentsUseCase> groupsProvider,
                              Provider<CreateCommentUseCase> familyProvider,
                              Provider<UpdateCommentUseCase> userProvider,
                              Provider<DeleteCommentUseCase> appConfigProvider,
                              Provider<FetchCommentsUseCase> placesProvider) {
        this.schedulersProvider = schedulersProvider;
        this.groupsProvider = groupsProvider;
        this.familyProvider = familyProvider;
        this.userProvider = userProvider;
        this.appConfigProvider = appConfigProvider;
        this.placesProvider = placesProvider;
    }

    /**
     * Static entry point used instead of the constructor; it returns a new factory and resolves no
     * dependency.
     */
    public static DependencyProvider create(Provider<ExecutorsModule> schedulersProvider,
                                            Provider<GetCommentsUseCase> groupsProvider,
                                            Provider<CreateCommentUseCase> familyProvider,
                                            Provider<UpdateCommentUseCase> userProvider,
                                            Provider<DeleteCommentUseCase> appConfigProvider,
                                            Provider<FetchCommentsUseCase> placesProvider) {
        return new DependencyProvider(schedulersProvider,
                groupsProvider,
                familyProvider,
                userProvider,
                appConfigProvider,
                placesProvider
        );
    }

    /**
     * Constructs the view model directly from dependencies that are already resolved, passing them
     * on in the constructor's parameter order; get relies on this to build each instance.
     */
    public static CommentsViewModel newInstance(ExecutorsModule schedulers,
                                                GetCommentsUseCase groupsRepository,
                                                CreateCommentUseCase createComment,
                                                UpdateCommentUseCase updateComment,
                                                DeleteCommentUseCase deleteComment,
                                                FetchCommentsUseCase placesRepository) {
        return new CommentsViewModel(schedulers,
                groupsRepository,
                createComment,
                updateComment,
                deleteComment,
                placesRepository
        );
    }


    @Override
    public CommentsViewModel get() {
        // Resolves the six providers left to right in parameter order, so the ExecutorsModule is
        // obtained before any use case.
        return newInstance(schedulersProvider.get(),
                groupsProvider.get(),
                familyProvider.get(),
                userProvider.get(),
                appConfigProvider.get(),
                placesProvider.get()
        );
    }
}
