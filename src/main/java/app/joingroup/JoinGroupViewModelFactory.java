/*
 * Dagger factory that produces JoinGroupViewModel from a provider of ExecutorsModule and a
 * provider of JoinGroupUseCase. get reads both providers on every call and passes the values to
 * newInstance, which just calls the constructor. Each returned ViewModel therefore holds whatever
 * instances those providers hand out. create is a static alternative to the constructor.
 */
package app.joingroup;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import app.group.JoinGroupUseCase;

import dagger.internal.Factory;

public final class JoinGroupViewModelFactory implements Factory<JoinGroupViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;
  private final Provider<JoinGroupUseCase> repositoryProvider;

  public JoinGroupViewModelFactory(Provider<ExecutorsModule> schedulersProvider,
                                   Provider<JoinGroupUseCase> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static JoinGroupViewModelFactory create(Provider<ExecutorsModule> schedulersProvider,
                                                 Provider<JoinGroupUseCase> repositoryProvider) {
    return new JoinGroupViewModelFactory(schedulersProvider, repositoryProvider);
  }

  public static JoinGroupViewModel newInstance(ExecutorsModule schedulers, JoinGroupUseCase repository) {
    return new JoinGroupViewModel(schedulers, repository);
  }

  @Override
  public JoinGroupViewModel get() {
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }
}
