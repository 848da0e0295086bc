/*
 * Dagger Factory that builds UpdateEventUseCase objects; get() pulls an EventRepository from the
 * stored Provider and passes it to newInstance.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UpdateEventUseCaseFactory implements Factory<UpdateEventUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public UpdateEventUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateEventUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateEventUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    // Only wraps the provider; no repository is fetched until get() runs.
    return new UpdateEventUseCaseFactory(repositoryProvider);
  }

  public static UpdateEventUseCase newInstance(EventRepository repository) {
    return new UpdateEventUseCase(repository);
  }
}
