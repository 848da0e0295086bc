package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class AddManualParticipantUseCaseFactory implements d_2<AddManualParticipantUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  /**
   * The provider is kept as given and not called here, so construction needs no repository yet.
   */
  public AddManualParticipantUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddManualParticipantUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddManualParticipantUseCaseFactory create(
      a_2<EventRepository> repositoryProvider) {
    return new AddManualParticipantUseCaseFactory(repositoryProvider);
  }

  public static AddManualParticipantUseCase newInstance(EventRepository repository) {
    return new AddManualParticipantUseCase(repository);
  }
}
