/*
 * Dagger Factory for FamilyMemberViewModel, holding providers for the executors, the save use case
 * and the fetch use case, in the order the view model's constructor takes them. create builds the
 * factory, and newInstance builds a view model directly from already-resolved values.
 */
package familymember;

import app.di3.ExecutorsModule;

import javax.inject.Provider;

import family.FetchFamilyMember;

import member.SaveFamilyMember;

import dagger.internal.Factory;

/**
 * Creates a new FamilyMemberViewModel on every get(). schedulersProvider supplies the
 * ExecutorsModule.
 */
public final class FamilyMemberViewModelFactory implements Factory<FamilyMemberViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<SaveFamilyMember> saveUseCaseProvider;

  private final Provider<FetchFamilyMember> fetchUseCaseProvider;

  public FamilyMemberViewModelFactory(Provider<ExecutorsModule> schedulersProvider,
      Provider<SaveFamilyMember> saveUseCaseProvider, Provider<FetchFamilyMember> fetchUseCaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
    this.fetchUseCaseProvider = fetchUseCaseProvider;
  }

  public static FamilyMemberViewModelFactory create(Provider<ExecutorsModule> schedulersProvider,
      Provider<SaveFamilyMember> saveUseCaseProvider, Provider<FetchFamilyMember> fetchUseCaseProvider) {
    return new FamilyMemberViewModelFactory(schedulersProvider, saveUseCaseProvider,
        fetchUseCaseProvider);
  }

  public static FamilyMemberViewModel newInstance(ExecutorsModule schedulers,
      SaveFamilyMember saveUseCase, FetchFamilyMember fetchUseCase) {
    return new FamilyMemberViewModel(schedulers, saveUseCase, fetchUseCase);
  }

  @Override
  public FamilyMemberViewModel get() {
    // Each call asks every provider again; whether they return shared instances depends on their
    // bindings.
    return newInstance(schedulersProvider.get(), saveUseCaseProvider.get(), fetchUseCaseProvider.get());
  }
}
