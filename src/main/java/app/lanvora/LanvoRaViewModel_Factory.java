package app.lanvora;

import cm.a_2;

import app.event.usecase.TagMemberGroupUseCase;
import app.group.UpdateTaggedMembersGroupUseCase;
import app.user.usecase.FetchUserUseCase;
import app.di3.ExecutorsModule;
import family.GetFamily;

import wk.d_2;

/**
 * Each get() builds a new view model and pulls every dependency from its provider at that moment.
 */
public final class LanvoRaViewModel_Factory implements d_2<LanvoRaViewModel> {
  private final a_2<ExecutorsModule> schedulersProvider;

  private final a_2<UpdateTaggedMembersGroupUseCase> saveUseCaseProvider;

  /**
   * familyProvider supplies the TagMemberGroupUseCase, the third constructor argument.
   */
  private final a_2<TagMemberGroupUseCase> familyProvider;

  private final a_2<GetFamily> repositoryProvider;

  private final a_2<FetchUserUseCase> loadUseCaseProvider;

  public LanvoRaViewModel_Factory(a_2<ExecutorsModule> schedulersProvider,
      a_2<UpdateTaggedMembersGroupUseCase> saveUseCaseProvider,
      a_2<TagMemberGroupUseCase> familyProvider, a_2<GetFamily> repositoryProvider,
      a_2<FetchUserUseCase> loadUseCaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
    this.familyProvider = familyProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadUseCaseProvider = loadUseCaseProvider;
  }

  @Override
  public LanvoRaViewModel get() {
    // Arguments follow the constructor order: schedulers, save, tag, family repository, load. The
    // types differ, so a wrong order fails to compile.
    return newInstance(schedulersProvider.get(), saveUseCaseProvider.get(), familyProvider.get(), repositoryProvider.get(), loadUseCaseProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get().
   */
  public static LanvoRaViewModel_Factory create(a_2<ExecutorsModule> schedulersProvider,
      a_2<UpdateTaggedMembersGroupUseCase> saveUseCaseProvider,
      a_2<TagMemberGroupUseCase> familyProvider, a_2<GetFamily> repositoryProvider,
      a_2<FetchUserUseCase> loadUseCaseProvider) {
    return new LanvoRaViewModel_Factory(schedulersProvider, saveUseCaseProvider, familyProvider, repositoryProvider, loadUseCaseProvider);
  }

  /**
   * Builds the view model directly from given instances, without providers.
   */
  public static LanvoRaViewModel newInstance(ExecutorsModule schedulers,
      UpdateTaggedMembersGroupUseCase saveUseCase, TagMemberGroupUseCase familyUseCase,
      GetFamily familyRepository, FetchUserUseCase loadUseCase) {
    return new LanvoRaViewModel(schedulers, saveUseCase, familyUseCase, familyRepository, loadUseCase);
  }
}
