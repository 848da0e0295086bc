/*
 * Dagger Factory that builds AddFamilyMemberUseCase: get() pulls an EventRepository from the
 * stored Provider and passes it to newInstance, which runs the use case constructor.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AddFamilyMemberUseCaseFactory implements Factory<AddFamilyMemberUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public AddFamilyMemberUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddFamilyMemberUseCase get() {
    // Every call builds a fresh use case, and a null repository throws NullPointerException in the
    // use case constructor.
    return newInstance(repositoryProvider.get());
  }

  public static AddFamilyMemberUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new AddFamilyMemberUseCaseFactory(repositoryProvider);
  }

  public static AddFamilyMemberUseCase newInstance(EventRepository repository) {
    return new AddFamilyMemberUseCase(repository);
  }
}
