/*
 * Dagger factory for UpdateUserRoleUseCase; create stores the repository provider, and get
 * resolves a repository from it each time and passes it to newInstance for a new use case.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UpdateUserRoleUseCaseFactory implements Factory<UpdateUserRoleUseCase> {
  private final Provider<GroupRepository> dataSourceProvider;

  public UpdateUserRoleUseCaseFactory(Provider<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UpdateUserRoleUseCase get() {
    // A new use case is built on each call.
    return newInstance(dataSourceProvider.get());
  }

  public static UpdateUserRoleUseCaseFactory create(Provider<GroupRepository> dataSourceProvider) {
    return new UpdateUserRoleUseCaseFactory(dataSourceProvider);
  }

  public static UpdateUserRoleUseCase newInstance(GroupRepository dataSource) {
    return new UpdateUserRoleUseCase(dataSource);
  }
}
