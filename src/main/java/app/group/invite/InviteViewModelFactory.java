/*
 * Builds InviteViewModel instances in the Dagger factory style. get() reads the scheduler module,
 * the send-invite use case and the get-user use case from their providers on each call and passes
 * them to newInstance. create only wraps the three providers, and newInstance builds a view model
 * straight from given values, in the same order as the constructor.
 */
package app.group.invite;

import app.di3.ExecutorsModule;
import app.group.SendPdfInviteUseCase;
import app.user.usecase.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteViewModelFactory implements Factory<InviteViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;
  private final Provider<SendPdfInviteUseCase> repositoryProvider;
  private final Provider<GetUserUseCase> useCaseProvider;

  public InviteViewModelFactory(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<SendPdfInviteUseCase> repositoryProvider,
      Provider<GetUserUseCase> useCaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public InviteViewModel get() {
    // Each call gets fresh values from all three providers and builds a new view model.
    return newInstance(
        schedulersProvider.get(), repositoryProvider.get(), useCaseProvider.get());
  }

  public static InviteViewModelFactory create(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<SendPdfInviteUseCase> repositoryProvider,
      Provider<GetUserUseCase> useCaseProvider) {
    // Keeps the providers as given; nothing is read from them until get is called.
    return new InviteViewModelFactory(
        schedulersProvider, repositoryProvider, useCaseProvider);
  }

  public static InviteViewModel newInstance(
      ExecutorsModule schedulers, SendPdfInviteUseCase repository, GetUserUseCase useCase) {
    return new InviteViewModel(schedulers, repository, useCase);
  }
}
