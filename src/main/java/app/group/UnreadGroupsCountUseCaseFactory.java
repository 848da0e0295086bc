package app.group;

import com.evveria.app.data.group.GroupRepository;

import cm.a_2;
import wk.d_2;

public final class UnreadGroupsCountUseCaseFactory implements d_2<UnreadGroupsCountUseCase> {
  private final a_2<GroupRepository> dataSourceProvider;

  public UnreadGroupsCountUseCaseFactory(a_2<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UnreadGroupsCountUseCase get() {
    // Each call asks the provider again and builds a new use case, so no instance is shared
    // between calls.
    return newInstance(dataSourceProvider.get());
  }

  public static UnreadGroupsCountUseCaseFactory create(
      a_2<GroupRepository> dataSourceProvider) {
    return new UnreadGroupsCountUseCaseFactory(dataSourceProvider);
  }

  public static UnreadGroupsCountUseCase newInstance(GroupRepository dataSource) {
    return new UnreadGroupsCountUseCase(dataSource);
  }
}
