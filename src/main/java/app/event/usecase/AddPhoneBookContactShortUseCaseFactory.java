/*
 * Creates AddPhoneBookContactShortUseCase objects for Dagger: the stored Provider of
 * EventRepository is asked for a repository on each get(), and newInstance builds the use case
 * from it.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AddPhoneBookContactShortUseCaseFactory implements Factory<AddPhoneBookContactShortUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public AddPhoneBookContactShortUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddPhoneBookContactShortUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddPhoneBookContactShortUseCaseFactory create(
      Provider<EventRepository> repositoryProvider) {
    // Only stores the provider; no repository is requested and no use case is built until get() is
    // called.
    return new AddPhoneBookContactShortUseCaseFactory(repositoryProvider);
  }

  public static AddPhoneBookContactShortUseCase newInstance(EventRepository repository) {
    return new AddPhoneBookContactShortUseCase(repository);
  }
}
