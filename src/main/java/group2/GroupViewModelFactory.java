package group2;

import cm.a_2;

import app.di3.ExecutorsModule;

import app.group.LoadListUseCase;
import app.group.GetCacheListUseCase;

import app.user.usecase.FetchUserUseCase;

import family.GetFamily;

import wk.d_2;

/**
 * The parameter names don't follow their types. The argument order ExecutorsModule,
 * LoadListUseCase, GetCacheListUseCase, FetchUserUseCase, GetFamily must match the GroupViewModel
 * constructor.
 */
public final class GroupViewModelFactory implements d_2<GroupViewModel> {
  private final a_2<ExecutorsModule> apiProvider;

  private final a_2<LoadListUseCase> groupsRepositoryProvider;

  private final a_2<GetCacheListUseCase> familyRepositoryProvider;

  private final a_2<FetchUserUseCase> preferenceRepositoryProvider;

  private final a_2<GetFamily> userRepositoryProvider;

  public GroupViewModelFactory(a_2<ExecutorsModule> apiProvider,
      a_2<LoadListUseCase> groupsRepositoryProvider,
      a_2<GetCacheListUseCase> familyRepositoryProvider,
      a_2<FetchUserUseCase> preferenceRepositoryProvider,
      a_2<GetFamily> userRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.familyRepositoryProvider = familyRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static GroupViewModelFactory create(a_2<ExecutorsModule> apiProvider,
      a_2<LoadListUseCase> groupsRepositoryProvider,
      a_2<GetCacheListUseCase> familyRepositoryProvider,
      a_2<FetchUserUseCase> preferenceRepositoryProvider,
      a_2<GetFamily> userRepositoryProvider) {
    return new GroupViewModelFactory(apiProvider, groupsRepositoryProvider, familyRepositoryProvider, preferenceRepositoryProvider, userRepositoryProvider);
  }

  public static GroupViewModel provide(ExecutorsModule api, LoadListUseCase groupsRepository,
      GetCacheListUseCase familyRepository, FetchUserUseCase preferenceRepository,
      GetFamily userRepository) {
    return new GroupViewModel(api, groupsRepository, familyRepository, preferenceRepository, userRepository);
  }

  /**
   * Calls every provider on each call, so each get() builds a new GroupViewModel. Sharing one
   * instance depends on the caller.
   */
  @Override
  public GroupViewModel get() {
    return provide(apiProvider.get(), groupsRepositoryProvider.get(), familyRepositoryProvider.get(), preferenceRepositoryProvider.get(), userRepositoryProvider.get());
  }
}
