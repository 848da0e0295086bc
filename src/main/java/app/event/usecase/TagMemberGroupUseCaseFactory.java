/*
 * Dagger Factory producing TagMemberGroupUseCase from a Provider of EventRepository; get() reads
 * one repository and delegates to newInstance.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TagMemberGroupUseCaseFactory implements Factory<TagMemberGroupUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public TagMemberGroupUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TagMemberGroupUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static TagMemberGroupUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new TagMemberGroupUseCaseFactory(repositoryProvider);
  }

  public static TagMemberGroupUseCase newInstance(EventRepository repository) {
    // Returns a new instance every time; the use case constructor rejects a null repository.
    return new TagMemberGroupUseCase(repository);
  }
}
