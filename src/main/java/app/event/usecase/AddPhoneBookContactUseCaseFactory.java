package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class AddPhoneBookContactUseCaseFactory implements d_2<AddPhoneBookContactUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public AddPhoneBookContactUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddPhoneBookContactUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create wraps a provider for later get() calls; newInstance below skips the provider and builds
   * straight from a repository.
   */
  public static AddPhoneBookContactUseCaseFactory create(
      a_2<EventRepository> repositoryProvider) {
    return new AddPhoneBookContactUseCaseFactory(repositoryProvider);
  }

  public static AddPhoneBookContactUseCase newInstance(EventRepository repository) {
    return new AddPhoneBookContactUseCase(repository);
  }
}
