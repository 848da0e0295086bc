/*
 * Dagger factory producing LoadGroupDetailsUseCase instances; get resolves the repository through
 * the provider at call time and builds a new use case each call, and newInstance does the same
 * from a repository passed in directly.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoadGroupDetailsUseCaseFactory implements Factory<LoadGroupDetailsUseCase> {
  private final Provider<GroupRepository> dataSourceProvider;

  public LoadGroupDetailsUseCaseFactory(Provider<GroupRepository> dataSourceProvider) {
    // The provider itself is not checked for null here; a null provider fails only once get is
    // called.
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LoadGroupDetailsUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static LoadGroupDetailsUseCaseFactory create(
      Provider<GroupRepository> dataSourceProvider) {
    return new LoadGroupDetailsUseCaseFactory(dataSourceProvider);
  }

  public static LoadGroupDetailsUseCase newInstance(GroupRepository dataSource) {
    return new LoadGroupDetailsUseCase(dataSource);
  }
}
