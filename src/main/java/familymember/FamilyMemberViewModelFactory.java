package familymember;

import app.di3.ExecutorsModule;

import javax.inject.Provider;

import family.FetchFamilyMember;

import member.SaveFamilyMember;

import dagger.internal.Factory;

/**
 * Creates a new FamilyMemberViewModel on every get(). repositoryProvider supplies the
 * ExecutorsModule.
 */
public final class FamilyMemberViewModelFactory implements Factory<FamilyMemberViewModel> {
  private final Provider<ExecutorsModule> repositoryProvider;

  private final Provider<SaveFamilyMember> saveUseCaseProvider;

  private final Provider<FetchFamilyMember> fetchUseCaseProvider;

  public FamilyMemberViewModelFactory(Provider<ExecutorsModule> repositoryProvider,
      Provider<SaveFamilyMember> saveUseCaseProvider, Provider<FetchFamilyMember> fetchUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
    this.fetchUseCaseProvider = fetchUseCaseProvider;
  }

  public static FamilyMemberViewModelFactory create(Provider<ExecutorsModule> repositoryProvider,
      Provider<SaveFamilyMember> saveUseCaseProvider, Provider<FetchFamilyMember> fetchUseCaseProvider) {
    return new FamilyMemberViewModelFactory(repositoryProvider, saveUseCaseProvider,
        fetchUseCaseProvider);
  }

  public static FamilyMemberViewModel newInstance(ExecutorsModule repository,
      SaveFamilyMember saveUseCase, FetchFamilyMember fetchUseCase) {
    // The arguments follow the constructor order: executors, save use case, fetch use case.
    return new FamilyMemberViewModel(repository, saveUseCase, fetchUseCase);
  }

  @Override
  public FamilyMemberViewModel get() {
    return newInstance(repositoryProvider.get(), saveUseCaseProvider.get(), fetchUseCaseProvider.get());
  }
}
