package app.group;

import com.evveria.app.data.group.GroupRepository;

import cm.a_2;
import wk.d_2;

public final class LoadFullGroupListUseCaseFactory implements d_2<LoadFullGroupListUseCase> {
  private final a_2<GroupRepository> dataSourceProvider;

  public LoadFullGroupListUseCaseFactory(a_2<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LoadFullGroupListUseCase get() {
    // Every call asks the provider for a repository and builds a new use case, so nothing is
    // cached in this factory.
    return newInstance(dataSourceProvider.get());
  }

  public static LoadFullGroupListUseCaseFactory create(
      a_2<GroupRepository> dataSourceProvider) {
    return new LoadFullGroupListUseCaseFactory(dataSourceProvider);
  }

  public static LoadFullGroupListUseCase newInstance(GroupRepository dataSource) {
    return new LoadFullGroupListUseCase(dataSource);
  }
}
