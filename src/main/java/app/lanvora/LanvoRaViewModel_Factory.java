/*
 * Dagger factory for LanvoRaViewModel. It keeps one provider per constructor dependency and asks
 * each for a value on every get, so each call builds a new view model. create and the constructor
 * only store the providers. newInstance is the plain constructor call for callers that already
 * hold the dependencies.
 */
package app.lanvora;

import javax.inject.Provider;

import app.event.usecase.TagMemberGroupUseCase;
import app.group.UpdateTaggedMembersGroupUseCase;
import app.user.usecase.FetchUserUseCase;
import app.di3.ExecutorsModule;
import family.GetFamily;

import dagger.internal.Factory;

public final class LanvoRaViewModel_Factory implements Factory<LanvoRaViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<UpdateTaggedMembersGroupUseCase> saveUseCaseProvider;

  /**
   * Despite its name, this supplies the TagMemberGroupUseCase, passed as the view model's third
   * argument.
   */
  private final Provider<TagMemberGroupUseCase> familyProvider;

  private final Provider<GetFamily> repositoryProvider;

  private final Provider<FetchUserUseCase> loadUseCaseProvider;

  public LanvoRaViewModel_Factory(Provider<ExecutorsModule> schedulersProvider,
      Provider<UpdateTaggedMembersGroupUseCase> saveUseCaseProvider,
      Provider<TagMemberGroupUseCase> familyProvider, Provider<GetFamily> repositoryProvider,
      Provider<FetchUserUseCase> loadUseCaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
    this.familyProvider = familyProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadUseCaseProvider = loadUseCaseProvider;
  }

  @Override
  public LanvoRaViewModel get() {
    // Provider order must match the view model's constructor: schedulers, save use case, tag use
    // case, family repository, load use case. Each parameter has a different type, so a swap would
    // fail to compile.
    return newInstance(schedulersProvider.get(), saveUseCaseProvider.get(), familyProvider.get(), repositoryProvider.get(), loadUseCaseProvider.get());
  }

  public static LanvoRaViewModel_Factory create(Provider<ExecutorsModule> schedulersProvider,
      Provider<UpdateTaggedMembersGroupUseCase> saveUseCaseProvider,
      Provider<TagMemberGroupUseCase> familyProvider, Provider<GetFamily> repositoryProvider,
      Provider<FetchUserUseCase> loadUseCaseProvider) {
    return new LanvoRaViewModel_Factory(schedulersProvider, saveUseCaseProvider, familyProvider, repositoryProvider, loadUseCaseProvider);
  }

  public static LanvoRaViewModel newInstance(ExecutorsModule schedulers,
      UpdateTaggedMembersGroupUseCase saveUseCase, TagMemberGroupUseCase familyUseCase,
      GetFamily familyRepository, FetchUserUseCase loadUseCase) {
    return new LanvoRaViewModel(schedulers, saveUseCase, familyUseCase, familyRepository, loadUseCase);
  }
}
