package app.feedback;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di3.ExecutorsModule;

import app.eventshare.CreateEventShareUseCase;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<ExecutorsModule> repositoryProvider;

  private final Provider<CreateEventShareUseCase> useCaseProvider;

  public FeedbackViewModel_Factory(Provider<ExecutorsModule> repositoryProvider,
      Provider<CreateEventShareUseCase> useCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Each call builds a new view model from fresh provider values. Arguments go in constructor
    // order: repository first, then useCase.
    return newInstance(repositoryProvider.get(), useCaseProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<ExecutorsModule> repositoryProvider,
      Provider<CreateEventShareUseCase> useCaseProvider) {
    return new FeedbackViewModel_Factory(repositoryProvider, useCaseProvider);
  }

  public static FeedbackViewModel newInstance(ExecutorsModule repository,
      CreateEventShareUseCase useCase) {
    return new FeedbackViewModel(repository, useCase);
  }
}
