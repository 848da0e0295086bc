package app.group;

import com.evveria.app.data.group.GroupRepository;

import cm.a_2;
import wk.d_2;

public final class UpdateUserRoleUseCaseFactory implements d_2<UpdateUserRoleUseCase> {
  private final a_2<GroupRepository> dataSourceProvider;

  public UpdateUserRoleUseCaseFactory(a_2<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UpdateUserRoleUseCase get() {
    // A new use case is created on every call from the provider's repository; this factory holds
    // on to nothing.
    return newInstance(dataSourceProvider.get());
  }

  public static UpdateUserRoleUseCaseFactory create(a_2<GroupRepository> dataSourceProvider) {
    return new UpdateUserRoleUseCaseFactory(dataSourceProvider);
  }

  public static UpdateUserRoleUseCase newInstance(GroupRepository dataSource) {
    return new UpdateUserRoleUseCase(dataSource);
  }
}
