/*
 * Dagger factory for CreateGroupViewModel2 that stores five providers, one per constructor
 * argument, and resolves them only when get is called. get takes a value from each provider in
 * constructor order and passes them to newInstance, which constructs the view model, so each call
 * yields a new instance. The constructor and create only store the providers.
 */
package app.group2;

import app.di3.ExecutorsModule;

import app.group.CreateGroupUseCase;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import javax.inject.Provider;

import family.GetFamily;

import dagger.internal.Factory;

public final class CreateGroupViewModelProvider implements Factory<CreateGroupViewModel2> {
    /**
     * Paired with the constructor by type; GetUserUseCase feeds the current user load and
     * FetchUserUseCase the first step of the family load.
     */
    private final Provider<ExecutorsModule> executorsProvider;
    private final Provider<CreateGroupUseCase> createGroupUseCaseProvider;
    private final Provider<GetFamily> getFamilyProvider;
    private final Provider<GetUserUseCase> getUserProvider;
    private final Provider<FetchUserUseCase> fetchUserProvider;

    public CreateGroupViewModelProvider(Provider<ExecutorsModule> executorsProvider,
                                        Provider<CreateGroupUseCase> createGroupUseCaseProvider,
                                        Provider<GetFamily> getFamilyProvider,
                                        Provider<GetUserUseCase> getUserProvider,
                                        Provider<FetchUserUseCase> fetchUserProvider) {
        this.executorsProvider = executorsProvider;
        this.createGroupUseCaseProvider = createGroupUseCaseProvider;
        this.getFamilyProvider = getFamilyProvider;
        this.getUserProvider = getUserProvider;
        this.fetchUserProvider = fetchUserProvider;
    }

    public static CreateGroupViewModelProvider create(Provider<ExecutorsModule> executorsProvider,
                                                      Provider<CreateGroupUseCase> createGroupUseCaseProvider,
                                                      Provider<GetFamily> getFamilyProvider,
                                                      Provider<GetUserUseCase> getUserProvider,
                                                      Provider<FetchUserUseCase> fetchUserProvider) {
        return new CreateGroupViewModelProvider(executorsProvider, createGroupUseCaseProvider, getFamilyProvider, getUserProvider, fetchUserProvider);
    }

    /**
     * Lets a caller build the view model from dependencies that are already resolved, without
     * going through the providers.
     */
    public static CreateGroupViewModel2 newInstance(ExecutorsModule executors,
                                                    CreateGroupUseCase useCase,
                                                    GetFamily getFamily,
                                                    GetUserUseCase getUserUseCase,
                                                    FetchUserUseCase fetchUserUseCase) {
        return new CreateGroupViewModel2(executors, useCase, getFamily, getUserUseCase, fetchUserUseCase);
    }

    @Override
    public CreateGroupViewModel2 get() {
        // Every call asks each provider again, so whether dependencies are shared between view
        // models depends on how the providers are scoped.
        return newInstance(executorsProvider.get(),
                createGroupUseCaseProvider.get(),
                getFamilyProvider.get(),
                getUserProvider.get(),
                fetchUserProvider.get()
        );
    }
}
