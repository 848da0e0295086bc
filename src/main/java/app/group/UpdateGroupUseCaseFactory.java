/*
 * Dagger factory for UpdateGroupUseCase; create and the constructor only store the repository
 * provider, and each get call resolves a repository and returns a new use case via newInstance.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UpdateGroupUseCaseFactory implements Factory<UpdateGroupUseCase> {
  private final Provider<GroupRepository> dataSourceProvider;

  public UpdateGroupUseCaseFactory(Provider<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UpdateGroupUseCase get() {
    // The provider is consulted at every call, not once.
    return newInstance(dataSourceProvider.get());
  }

  public static UpdateGroupUseCaseFactory create(Provider<GroupRepository> dataSourceProvider) {
    return new UpdateGroupUseCaseFactory(dataSourceProvider);
  }

  public static UpdateGroupUseCase newInstance(GroupRepository dataSource) {
    return new UpdateGroupUseCase(dataSource);
  }
}
