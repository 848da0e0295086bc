package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class AddFamilyMemberUseCaseFactory implements d_2<AddFamilyMemberUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public AddFamilyMemberUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddFamilyMemberUseCase get() {
    // Every get() asks the provider again and returns a new AddFamilyMemberUseCase, so this
    // factory never hands out a shared instance.
    return newInstance(repositoryProvider.get());
  }

  public static AddFamilyMemberUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new AddFamilyMemberUseCaseFactory(repositoryProvider);
  }

  /**
   * Skips the provider and uses the given repository directly.
   */
  public static AddFamilyMemberUseCase newInstance(EventRepository repository) {
    return new AddFamilyMemberUseCase(repository);
  }
}
