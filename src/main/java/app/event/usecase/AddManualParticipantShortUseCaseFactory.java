package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class AddManualParticipantShortUseCaseFactory implements d_2<AddManualParticipantShortUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public AddManualParticipantShortUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Requests the repository from the provider on every call and wraps it in a new use case; no
   * instance is reused.
   */
  @Override
  public AddManualParticipantShortUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create wraps a provider, while newInstance takes a ready repository.
   */
  public static AddManualParticipantShortUseCaseFactory create(
      a_2<EventRepository> repositoryProvider) {
    return new AddManualParticipantShortUseCaseFactory(repositoryProvider);
  }

  public static AddManualParticipantShortUseCase newInstance(EventRepository repository) {
    return new AddManualParticipantShortUseCase(repository);
  }
}
