package confirmation;

import cm.a_2;

import app.di3.ExecutorsModule;

import user.usecase.ConfirmationUseCase;

import usecases.UpdateUserUseCase;

import app.util.AnalyticsHelper;
import app.util.AppPreferences;

import wk.d_2;

/**
 * Provider-backed factory. Each get() reads all five providers and returns a new
 * ConfirmationViewModel.
 */
public final class ConfirmationViewModelFactory implements d_2<ConfirmationViewModel> {
  private final a_2<ExecutorsModule> schedulers;

  private final a_2<ConfirmationUseCase> confirmUseCase;

  private final a_2<UpdateUserUseCase> updateUserUseCase;

  private final a_2<AnalyticsHelper> userStore;

  private final a_2<AppPreferences> sessionManager;

  public ConfirmationViewModelFactory(a_2<ExecutorsModule> schedulers,
      a_2<ConfirmationUseCase> confirmUseCase,
      a_2<UpdateUserUseCase> updateUserUseCase, a_2<AnalyticsHelper> userStore,
      a_2<AppPreferences> sessionManager) {
    this.schedulers = schedulers;
    this.confirmUseCase = confirmUseCase;
    this.updateUserUseCase = updateUserUseCase;
    this.userStore = userStore;
    this.sessionManager = sessionManager;
  }

  @Override
  public ConfirmationViewModel get() {
    // Order follows the constructor: schedulers, confirmation use case, update use case, analytics
    // helper, preferences.
    return newInstance(schedulers.get(), confirmUseCase.get(), updateUserUseCase.get(), userStore.get(), sessionManager.get());
  }

  public static ConfirmationViewModelFactory create(a_2<ExecutorsModule> schedulers,
      a_2<ConfirmationUseCase> confirmUseCase,
      a_2<UpdateUserUseCase> updateUserUseCase, a_2<AnalyticsHelper> userStore,
      a_2<AppPreferences> sessionManager) {
    // Static alternative to the constructor, taking the same five providers.
    return new ConfirmationViewModelFactory(schedulers, confirmUseCase, updateUserUseCase, userStore, sessionManager);
  }

  public static ConfirmationViewModel newInstance(ExecutorsModule schedulers,
      ConfirmationUseCase confirmUseCase, UpdateUserUseCase updateUserUseCase,
      AnalyticsHelper userStore, AppPreferences sessionManager) {
    // Plain construction with already resolved dependencies, without providers.
    return new ConfirmationViewModel(schedulers, confirmUseCase, updateUserUseCase, userStore, sessionManager);
  }
}
