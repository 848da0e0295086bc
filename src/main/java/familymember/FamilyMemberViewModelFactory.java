package familymember;

import app.di3.ExecutorsModule;

import cm.a_2;

import family.FetchFamilyMember;

import member.SaveFamilyMember;

import wk.d_2;

/**
 * Creates a new FamilyMemberViewModel on every get(). repositoryProvider supplies the
 * ExecutorsModule.
 */
public final class FamilyMemberViewModelFactory implements d_2<FamilyMemberViewModel> {
  private final a_2<ExecutorsModule> repositoryProvider;

  private final a_2<SaveFamilyMember> saveUseCaseProvider;

  private final a_2<FetchFamilyMember> fetchUseCaseProvider;

  public FamilyMemberViewModelFactory(a_2<ExecutorsModule> repositoryProvider,
      a_2<SaveFamilyMember> saveUseCaseProvider, a_2<FetchFamilyMember> fetchUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
    this.fetchUseCaseProvider = fetchUseCaseProvider;
  }

  public static FamilyMemberViewModelFactory create(a_2<ExecutorsModule> repositoryProvider,
      a_2<SaveFamilyMember> saveUseCaseProvider, a_2<FetchFamilyMember> fetchUseCaseProvider) {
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
