package app.group;

import com.evveria.app.data.group.GroupRepository;

import cm.a_2;
import wk.d_2;

public final class UpdateGroupNoteUseCaseFactory implements d_2<UpdateGroupNoteUseCase> {
  private final a_2<GroupRepository> dataSourceProvider;

  public UpdateGroupNoteUseCaseFactory(a_2<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UpdateGroupNoteUseCase get() {
    // Builds a new use case on every call from whatever the provider returns; this factory caches
    // nothing.
    return newInstance(dataSourceProvider.get());
  }

  public static UpdateGroupNoteUseCaseFactory create(
      a_2<GroupRepository> dataSourceProvider) {
    return new UpdateGroupNoteUseCaseFactory(dataSourceProvider);
  }

  public static UpdateGroupNoteUseCase newInstance(GroupRepository dataSource) {
    return new UpdateGroupNoteUseCase(dataSource);
  }
}
