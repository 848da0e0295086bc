/*
 * Dagger Factory for SubscribeEventUseCase: it stores a Provider of EventRepository, and get()
 * turns the repository it returns into a new use case via newInstance.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SubscribeEventUseCaseFactory implements Factory<SubscribeEventUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public SubscribeEventUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeEventUseCase get() {
    // The provider is consulted on every call, not once when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeEventUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new SubscribeEventUseCaseFactory(repositoryProvider);
  }

  public static SubscribeEventUseCase newInstance(EventRepository repository) {
    return new SubscribeEventUseCase(repository);
  }
}
