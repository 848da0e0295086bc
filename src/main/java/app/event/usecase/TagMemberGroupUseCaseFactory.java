package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class TagMemberGroupUseCaseFactory implements d_2<TagMemberGroupUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public TagMemberGroupUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TagMemberGroupUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static TagMemberGroupUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new TagMemberGroupUseCaseFactory(repositoryProvider);
  }

  public static TagMemberGroupUseCase newInstance(EventRepository repository) {
    return new TagMemberGroupUseCase(repository);
  }
}
