/*
 * Builds CreditsViewModel instances in the Dagger factory style. get() reads the current scheduler
 * module and repository from their providers on each call and passes them to newInstance. create
 * wraps the providers in a factory, and newInstance builds a view model straight from given
 * values.
 */
package app.credits.history;

import com.evveria.app.data.user.UserRepository;
import app.di3.ExecutorsModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditsViewModelFactory implements Factory<CreditsViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;
  private final Provider<UserRepository> repositoryProvider;

  public CreditsViewModelFactory(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<UserRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreditsViewModel get() {
    // Each call builds a new view model from whatever the providers return at that moment.
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  public static CreditsViewModelFactory create(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<UserRepository> repositoryProvider) {
    return new CreditsViewModelFactory(schedulersProvider, repositoryProvider);
  }

  public static CreditsViewModel newInstance(
      ExecutorsModule schedulers, UserRepository repository) {
    return new CreditsViewModel(schedulers, repository);
  }
}
