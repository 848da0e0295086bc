package app.feedback;

import cm.a_2;

import wk.d_2;

import app.di3.ExecutorsModule;

import app.eventshare.CreateEventShareUseCase;

public final class FeedbackViewModel_Factory implements d_2<FeedbackViewModel> {
  private final a_2<ExecutorsModule> repositoryProvider;

  private final a_2<CreateEventShareUseCase> useCaseProvider;

  public FeedbackViewModel_Factory(a_2<ExecutorsModule> repositoryProvider,
      a_2<CreateEventShareUseCase> useCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Each call builds a new view model from fresh provider values. Arguments go in constructor
    // order: repository first, then useCase.
    return newInstance(repositoryProvider.get(), useCaseProvider.get());
  }

  public static FeedbackViewModel_Factory create(a_2<ExecutorsModule> repositoryProvider,
      a_2<CreateEventShareUseCase> useCaseProvider) {
    return new FeedbackViewModel_Factory(repositoryProvider, useCaseProvider);
  }

  public static FeedbackViewModel newInstance(ExecutorsModule repository,
      CreateEventShareUseCase useCase) {
    return new FeedbackViewModel(repository, useCase);
  }
}
