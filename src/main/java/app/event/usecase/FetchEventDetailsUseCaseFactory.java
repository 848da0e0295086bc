/*
 * Dagger Factory for FetchEventDetailsUseCase, keeping a Provider of EventRepository and turning
 * each get() into a newInstance call with the provided repository.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FetchEventDetailsUseCaseFactory implements Factory<FetchEventDetailsUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public FetchEventDetailsUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchEventDetailsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchEventDetailsUseCaseFactory create(
      Provider<EventRepository> repositoryProvider) {
    // Stores the provider only; the repository is not requested until get(), and it is requested
    // again on each later get().
    return new FetchEventDetailsUseCaseFactory(repositoryProvider);
  }

  public static FetchEventDetailsUseCase newInstance(EventRepository repository) {
    return new FetchEventDetailsUseCase(repository);
  }
}
