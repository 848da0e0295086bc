/*
 * Dagger factory for LoadFullGroupListUseCase; the static create wraps a repository provider, and
 * each get call asks that provider for a repository and hands it to newInstance, yielding a fresh
 * use case.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoadFullGroupListUseCaseFactory implements Factory<LoadFullGroupListUseCase> {
  private final Provider<GroupRepository> dataSourceProvider;

  public LoadFullGroupListUseCaseFactory(Provider<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LoadFullGroupListUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static LoadFullGroupListUseCaseFactory create(
      Provider<GroupRepository> dataSourceProvider) {
    return new LoadFullGroupListUseCaseFactory(dataSourceProvider);
  }

  /**
   * Skips the provider entirely; the caller supplies the repository.
   */
  public static LoadFullGroupListUseCase newInstance(GroupRepository dataSource) {
    return new LoadFullGroupListUseCase(dataSource);
  }
}
