package app.joingroup;

import cm.a_2;

import app.di3.ExecutorsModule;

import app.group.JoinGroupUseCase;

import wk.d_2;

/**
 * Creates a fresh JoinGroupViewModel on each get(). The module and use case are pulled from their
 * providers at that moment.
 */
public final class JoinGroupViewModelFactory implements d_2<JoinGroupViewModel> {
  private final a_2<ExecutorsModule> useCaseProvider;
  private final a_2<JoinGroupUseCase> repositoryProvider;

  public JoinGroupViewModelFactory(a_2<ExecutorsModule> schedulersProvider,
                                   a_2<JoinGroupUseCase> repositoryProvider) {
    this.useCaseProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static JoinGroupViewModelFactory create(a_2<ExecutorsModule> schedulersProvider,
                                                 a_2<JoinGroupUseCase> repositoryProvider) {
    return new JoinGroupViewModelFactory(schedulersProvider, repositoryProvider);
  }

  /**
   * Argument order follows JoinGroupViewModel's constructor: executors first, then the use case.
   */
  public static JoinGroupViewModel newInstance(ExecutorsModule schedulers, JoinGroupUseCase repository) {
    return new JoinGroupViewModel(schedulers, repository);
  }

  @Override
  public JoinGroupViewModel get() {
    return newInstance(useCaseProvider.get(), repositoryProvider.get());
  }
}
