/*
 * Builds ContestViewModel instances for Dagger. It holds one Provider for each constructor
 * argument. On each get() it pulls a value from every provider and passes the three values to
 * newInstance. create wraps the three providers in a new factory, and newInstance calls the
 * constructor directly without any providers.
 */
package contest;

import app.contest.FetchContestStatusUseCase;
import app.contest.GetContestStatusUseCase;
import app.di3.ExecutorsModule;
import javax.inject.Provider;
import com.evveria.app.ui.main.preferences.contest.ContestViewModel;
import dagger.internal.Factory;

public final class ContestViewModelFactory implements Factory<ContestViewModel> {
  /**
   * The three providers are final and are set only in the constructor, so a factory keeps the same
   * sources for its whole life.
   */
  private final Provider<ExecutorsModule> executorsModuleProvider;

  private final Provider<GetContestStatusUseCase> getContestStatusUseCaseProvider;

  private final Provider<FetchContestStatusUseCase> fetchContestStatusUseCaseProvider;

  public ContestViewModelFactory(Provider<ExecutorsModule> executorsModuleProvider,
      Provider<GetContestStatusUseCase> getContestStatusUseCaseProvider,
      Provider<FetchContestStatusUseCase> fetchContestStatusUseCaseProvider) {
    this.executorsModuleProvider = executorsModuleProvider;
    this.getContestStatusUseCaseProvider = getContestStatusUseCaseProvider;
    this.fetchContestStatusUseCaseProvider = fetchContestStatusUseCaseProvider;
  }

  @Override
  public ContestViewModel get() {
    // get() asks every provider again on each call, so whether the arguments are new or shared
    // objects depends on the providers. The order must match ContestViewModel's constructor:
    // executors first, then the get-status use case, then the fetch-status use case.
    return newInstance(executorsModuleProvider.get(), getContestStatusUseCaseProvider.get(), fetchContestStatusUseCaseProvider.get());
  }

  public static ContestViewModelFactory create(
      Provider<ExecutorsModule> executorsModuleProvider,
      Provider<GetContestStatusUseCase> getContestStatusUseCaseProvider,
      Provider<FetchContestStatusUseCase> fetchContestStatusUseCaseProvider) {
    return new ContestViewModelFactory(executorsModuleProvider, getContestStatusUseCaseProvider, fetchContestStatusUseCaseProvider);
  }

  public static ContestViewModel newInstance(ExecutorsModule executorsModule,
      GetContestStatusUseCase getContestStatusUseCase, FetchContestStatusUseCase fetchContestStatusUseCase) {
    // The static form lets the view model be built from plain values with no Provider wrappers.
    return new ContestViewModel(executorsModule, getContestStatusUseCase, fetchContestStatusUseCase);
  }
}
