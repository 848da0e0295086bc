/*
 * Dagger Factory for GetParticipantsUseCase; each get() asks the stored Provider for an
 * EventRepository and builds a new use case from it through newInstance.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetParticipantsUseCaseFactory implements Factory<GetParticipantsUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public GetParticipantsUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetParticipantsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetParticipantsUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new GetParticipantsUseCaseFactory(repositoryProvider);
  }

  public static GetParticipantsUseCase newInstance(EventRepository repository) {
    // Usable without a provider when a repository is already at hand.
    return new GetParticipantsUseCase(repository);
  }
}
