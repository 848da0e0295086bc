/*
 * Dagger Factory producing AddPhoneBookContactUseCase. It owns a Provider of EventRepository and
 * nothing else, and get() calls newInstance with the repository the provider returns.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AddPhoneBookContactUseCaseFactory implements Factory<AddPhoneBookContactUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public AddPhoneBookContactUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddPhoneBookContactUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddPhoneBookContactUseCaseFactory create(
      Provider<EventRepository> repositoryProvider) {
    return new AddPhoneBookContactUseCaseFactory(repositoryProvider);
  }

  public static AddPhoneBookContactUseCase newInstance(EventRepository repository) {
    // Each call returns a distinct object, since nothing is cached here; a null repository throws
    // in the use case constructor.
    return new AddPhoneBookContactUseCase(repository);
  }
}
