/*
 * Dagger factory for GroupViewModel. get() draws one value from each of its five providers and
 * passes them, in constructor order, to provide, which builds a new view model on every call. The
 * constructor and create only store the providers, and nothing is fetched until get runs.
 */
package group2;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import app.group.LoadListUseCase;
import app.group.GetCacheListUseCase;

import app.user.usecase.FetchUserUseCase;

import family.GetFamily;

import dagger.internal.Factory;

public final class GroupViewModelFactory implements Factory<GroupViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<LoadListUseCase> groupsRepositoryProvider;

  private final Provider<GetCacheListUseCase> familyRepositoryProvider;

  private final Provider<FetchUserUseCase> preferenceRepositoryProvider;

  private final Provider<GetFamily> userRepositoryProvider;

  public GroupViewModelFactory(Provider<ExecutorsModule> schedulersProvider,
      Provider<LoadListUseCase> groupsRepositoryProvider,
      Provider<GetCacheListUseCase> familyRepositoryProvider,
      Provider<FetchUserUseCase> preferenceRepositoryProvider,
      Provider<GetFamily> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.familyRepositoryProvider = familyRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static GroupViewModelFactory create(Provider<ExecutorsModule> schedulersProvider,
      Provider<LoadListUseCase> groupsRepositoryProvider,
      Provider<GetCacheListUseCase> familyRepositoryProvider,
      Provider<FetchUserUseCase> preferenceRepositoryProvider,
      Provider<GetFamily> userRepositoryProvider) {
    return new GroupViewModelFactory(schedulersProvider, groupsRepositoryProvider, familyRepositoryProvider, preferenceRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static builder for callers that already hold the five dependencies. The parameter order must
   * follow the GroupViewModel constructor, with the schedulers first and GetFamily last.
   */
  public static GroupViewModel provide(ExecutorsModule schedulers, LoadListUseCase groupsRepository,
      GetCacheListUseCase familyRepository, FetchUserUseCase preferenceRepository,
      GetFamily userRepository) {
    return new GroupViewModel(schedulers, groupsRepository, familyRepository, preferenceRepository, userRepository);
  }

  @Override
  public GroupViewModel get() {
    // How the providers are scoped decides whether the five values are shared across calls; this
    // method adds no caching of its own.
    return provide(schedulersProvider.get(), groupsRepositoryProvider.get(), familyRepositoryProvider.get(), preferenceRepositoryProvider.get(), userRepositoryProvider.get());
  }
}
