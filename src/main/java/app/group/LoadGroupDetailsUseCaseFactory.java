package app.group;

import com.evveria.app.data.group.GroupRepository;

import cm.a_2;
import wk.d_2;

public final class LoadGroupDetailsUseCaseFactory implements d_2<LoadGroupDetailsUseCase> {
  private final a_2<GroupRepository> dataSourceProvider;

  public LoadGroupDetailsUseCaseFactory(a_2<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LoadGroupDetailsUseCase get() {
    // Each call asks the provider again and builds a new use case; nothing is kept between calls
    // in this factory.
    return newInstance(dataSourceProvider.get());
  }

  public static LoadGroupDetailsUseCaseFactory create(
      a_2<GroupRepository> dataSourceProvider) {
    return new LoadGroupDetailsUseCaseFactory(dataSourceProvider);
  }

  public static LoadGroupDetailsUseCase newInstance(GroupRepository dataSource) {
    return new LoadGroupDetailsUseCase(dataSource);
  }
}
