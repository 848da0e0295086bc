package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class GetParticipantsUseCaseFactory implements d_2<GetParticipantsUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public GetParticipantsUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetParticipantsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetParticipantsUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new GetParticipantsUseCaseFactory(repositoryProvider);
  }

  public static GetParticipantsUseCase newInstance(EventRepository repository) {
    return new GetParticipantsUseCase(repository);
  }
}
