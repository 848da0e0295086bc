package contest;

import app.contest.FetchContestStatusUseCase;
import app.contest.GetContestStatusUseCase;
import app.di3.ExecutorsModule;
import cm.a_2;
import com.evveria.app.ui.main.preferences.contest.ContestViewModel;
import wk.d_2;

/**
 * Builds ContestViewModel from three providers; each get() call creates a new view model.
 */
public final class ContestViewModelFactory implements d_2<ContestViewModel> {
  private final a_2<ExecutorsModule> executorsModuleProvider;

  private final a_2<GetContestStatusUseCase> getContestStatusUseCaseProvider;

  private final a_2<FetchContestStatusUseCase> fetchContestStatusUseCaseProvider;

  public ContestViewModelFactory(a_2<ExecutorsModule> executorsModuleProvider,
      a_2<GetContestStatusUseCase> getContestStatusUseCaseProvider,
      a_2<FetchContestStatusUseCase> fetchContestStatusUseCaseProvider) {
    this.executorsModuleProvider = executorsModuleProvider;
    this.getContestStatusUseCaseProvider = getContestStatusUseCaseProvider;
    this.fetchContestStatusUseCaseProvider = fetchContestStatusUseCaseProvider;
  }

  @Override
  public ContestViewModel get() {
    // The argument order must match the ContestViewModel constructor: executors, the get use case,
    // then the fetch use case.
    return newInstance(executorsModuleProvider.get(), getContestStatusUseCaseProvider.get(), fetchContestStatusUseCaseProvider.get());
  }

  public static ContestViewModelFactory create(
      a_2<ExecutorsModule> executorsModuleProvider,
      a_2<GetContestStatusUseCase> getContestStatusUseCaseProvider,
      a_2<FetchContestStatusUseCase> fetchContestStatusUseCaseProvider) {
    return new ContestViewModelFactory(executorsModuleProvider, getContestStatusUseCaseProvider, fetchContestStatusUseCaseProvider);
  }

  /**
   * Builds the view model from ready dependencies, without going through providers.
   */
  public static ContestViewModel newInstance(ExecutorsModule executorsModule,
      GetContestStatusUseCase getContestStatusUseCase, FetchContestStatusUseCase fetchContestStatusUseCase) {
    return new ContestViewModel(executorsModule, getContestStatusUseCase, fetchContestStatusUseCase);
  }
}
