/*
 * Dagger factory for UnreadGroupsCountUseCase; get resolves a GroupRepository from the stored
 * provider on every call and builds a fresh use case from it via newInstance.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UnreadGroupsCountUseCaseFactory implements Factory<UnreadGroupsCountUseCase> {
  private final Provider<GroupRepository> dataSourceProvider;

  public UnreadGroupsCountUseCaseFactory(Provider<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UnreadGroupsCountUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; nothing is resolved until get runs.
   */
  public static UnreadGroupsCountUseCaseFactory create(
      Provider<GroupRepository> dataSourceProvider) {
    return new UnreadGroupsCountUseCaseFactory(dataSourceProvider);
  }

  public static UnreadGroupsCountUseCase newInstance(GroupRepository dataSource) {
    return new UnreadGroupsCountUseCase(dataSource);
  }
}
