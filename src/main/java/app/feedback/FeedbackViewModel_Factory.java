/*
 * Dagger factory for FeedbackViewModel that holds providers for the schedulers and the use case.
 * create wraps those providers in a factory, and newInstance builds the view model from values
 * that are already resolved.
 */
package app.feedback;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di3.ExecutorsModule;

import app.eventshare.CreateEventShareUseCase;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<CreateEventShareUseCase> useCaseProvider;

  public FeedbackViewModel_Factory(Provider<ExecutorsModule> schedulersProvider,
      Provider<CreateEventShareUseCase> useCaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Each call builds a new view model from fresh provider values. Arguments go in constructor
    // order: schedulers first, then useCase.
    return newInstance(schedulersProvider.get(), useCaseProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<ExecutorsModule> schedulersProvider,
      Provider<CreateEventShareUseCase> useCaseProvider) {
    return new FeedbackViewModel_Factory(schedulersProvider, useCaseProvider);
  }

  /**
   * Bypasses the providers, so the caller supplies both dependencies directly.
   */
  public static FeedbackViewModel newInstance(ExecutorsModule schedulers,
      CreateEventShareUseCase useCase) {
    return new FeedbackViewModel(schedulers, useCase);
  }
}
