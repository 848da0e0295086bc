package app.group;

import com.evveria.app.data.group.GroupRepository;

import cm.a_2;
import wk.d_2;

public final class UpdateGroupUseCaseFactory implements d_2<UpdateGroupUseCase> {
  private final a_2<GroupRepository> dataSourceProvider;

  public UpdateGroupUseCaseFactory(a_2<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UpdateGroupUseCase get() {
    // A new use case is created per call from the provider's current repository; no instance is
    // held by this factory.
    return newInstance(dataSourceProvider.get());
  }

  public static UpdateGroupUseCaseFactory create(a_2<GroupRepository> dataSourceProvider) {
    return new UpdateGroupUseCaseFactory(dataSourceProvider);
  }

  public static UpdateGroupUseCase newInstance(GroupRepository dataSource) {
    return new UpdateGroupUseCase(dataSource);
  }
}
