/*
 * Dagger factory that builds CreateGroupViewModel from four providers: executors, the create group
 * use case, GetFamily and FetchUserUseCase. The constructor and create only store them; get
 * resolves one value from each in constructor order and passes them to newInstance, so each get
 * call constructs a new view model. Unlike CreateGroupViewModelProvider, it takes no
 * GetUserUseCase.
 */
package app.group2;

import app.di3.ExecutorsModule;

import app.group.CreateGroupUseCase;

import app.user.usecase.FetchUserUseCase;

import javax.inject.Provider;

import family.GetFamily;

import dagger.internal.Factory;

public final class PlaceProvider implements Factory<CreateGroupViewModel> {
    private final Provider<ExecutorsModule> executorsProvider;
    private final Provider<CreateGroupUseCase> createGroupUseCaseProvider;
    private final Provider<GetFamily> getFamilyProvider;
    private final Provider<FetchUserUseCase> fetchUserUseCaseProvider;

    public PlaceProvider(Provider<ExecutorsModule> executorsProvider,
                         Provider<CreateGroupUseCase> createGroupUseCaseProvider,
                         Provider<GetFamily> getFamilyProvider,
                         Provider<FetchUserUseCase> fetchUserUseCaseProvider) {
        this.executorsProvider = executorsProvider;
        this.createGroupUseCaseProvider = createGroupUseCaseProvider;
        this.getFamilyProvider = getFamilyProvider;
        this.fetchUserUseCaseProvider = fetchUserUseCaseProvider;
    }

    public static PlaceProvider create(Provider<ExecutorsModule> executorsProvider,
                                       Provider<CreateGroupUseCase> createGroupUseCaseProvider,
                                       Provider<GetFamily> getFamilyProvider,
                                       Provider<FetchUserUseCase> fetchUserUseCaseProvider) {
        return new PlaceProvider(executorsProvider, createGroupUseCaseProvider, getFamilyProvider, fetchUserUseCaseProvider);
    }

    /**
     * Builds the view model directly from dependencies that are already resolved, in its
     * constructor's parameter order.
     */
    public static CreateGroupViewModel newInstance(ExecutorsModule executors, CreateGroupUseCase useCase, GetFamily getFamily, FetchUserUseCase fetchUserUseCase) {
        return new CreateGroupViewModel(executors, useCase, getFamily, fetchUserUseCase);
    }

    @Override
    public CreateGroupViewModel get() {
        // Every provider is queried on each call, so sharing depends on how the providers are
        // scoped.
        return newInstance(executorsProvider.get(), createGroupUseCaseProvider.get(), getFamilyProvider.get(), fetchUserUseCaseProvider.get());
    }
}
