/*
 * Dagger factory for UpdateGroupNoteUseCase: create captures a repository provider, and get pulls
 * a repository from it each time and constructs a new use case through newInstance.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UpdateGroupNoteUseCaseFactory implements Factory<UpdateGroupNoteUseCase> {
  private final Provider<GroupRepository> dataSourceProvider;

  public UpdateGroupNoteUseCaseFactory(Provider<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UpdateGroupNoteUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static UpdateGroupNoteUseCaseFactory create(
      Provider<GroupRepository> dataSourceProvider) {
    return new UpdateGroupNoteUseCaseFactory(dataSourceProvider);
  }

  /**
   * Builds directly from a repository, so the use case's own null check is the only guard.
   */
  public static UpdateGroupNoteUseCase newInstance(GroupRepository dataSource) {
    return new UpdateGroupNoteUseCase(dataSource);
  }
}
