package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class AddPhoneBookContactShortUseCaseFactory implements d_2<AddPhoneBookContactShortUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public AddPhoneBookContactShortUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddPhoneBookContactShortUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddPhoneBookContactShortUseCaseFactory create(
      a_2<EventRepository> repositoryProvider) {
    return new AddPhoneBookContactShortUseCaseFactory(repositoryProvider);
  }

  public static AddPhoneBookContactShortUseCase newInstance(EventRepository repository) {
    return new AddPhoneBookContactShortUseCase(repository);
  }
}
