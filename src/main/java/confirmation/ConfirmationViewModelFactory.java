/*
 * Dagger Factory that builds ConfirmationViewModel from five Providers. create stores the
 * providers; each get call pulls one value from every provider and passes them in constructor
 * order to newInstance, which calls the public constructor directly.
 */
package confirmation;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import user.usecase.ConfirmationUseCase;

import usecases.UpdateUserUseCase;

import app.util.AnalyticsHelper;
import app.util.AppPreferences;

import dagger.internal.Factory;

public final class ConfirmationViewModelFactory implements Factory<ConfirmationViewModel> {
  private final Provider<ExecutorsModule> schedulers;

  private final Provider<ConfirmationUseCase> confirmUseCase;

  private final Provider<UpdateUserUseCase> updateUserUseCase;

  private final Provider<AnalyticsHelper> userStore;

  private final Provider<AppPreferences> sessionManager;

  public ConfirmationViewModelFactory(Provider<ExecutorsModule> schedulers,
      Provider<ConfirmationUseCase> confirmUseCase,
      Provider<UpdateUserUseCase> updateUserUseCase, Provider<AnalyticsHelper> userStore,
      Provider<AppPreferences> sessionManager) {
    this.schedulers = schedulers;
    this.confirmUseCase = confirmUseCase;
    this.updateUserUseCase = updateUserUseCase;
    this.userStore = userStore;
    this.sessionManager = sessionManager;
  }

  @Override
  public ConfirmationViewModel get() {
    // A new view model is built on every call; whether its dependencies are shared depends on how
    // the providers are scoped.
    return newInstance(schedulers.get(), confirmUseCase.get(), updateUserUseCase.get(), userStore.get(), sessionManager.get());
  }

  public static ConfirmationViewModelFactory create(Provider<ExecutorsModule> schedulers,
      Provider<ConfirmationUseCase> confirmUseCase,
      Provider<UpdateUserUseCase> updateUserUseCase, Provider<AnalyticsHelper> userStore,
      Provider<AppPreferences> sessionManager) {
    return new ConfirmationViewModelFactory(schedulers, confirmUseCase, updateUserUseCase, userStore, sessionManager);
  }

  /**
   * Static, so code that already holds the five dependencies can build the view model without
   * Providers.
   */
  public static ConfirmationViewModel newInstance(ExecutorsModule schedulers,
      ConfirmationUseCase confirmUseCase, UpdateUserUseCase updateUserUseCase,
      AnalyticsHelper userStore, AppPreferences sessionManager) {
    return new ConfirmationViewModel(schedulers, confirmUseCase, updateUserUseCase, userStore, sessionManager);
  }
}
