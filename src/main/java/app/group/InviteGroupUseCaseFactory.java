/*
 * Dagger factory for InviteGroupUseCase: get pulls a repository from the stored provider and
 * builds a new use case on every call, while newInstance builds one from a repository already in
 * hand.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InviteGroupUseCaseFactory implements Factory<InviteGroupUseCase> {
  private final Provider<GroupRepository> dataSourceProvider;

  public InviteGroupUseCaseFactory(Provider<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public InviteGroupUseCase get() {
    // A null repository from the provider makes the use case constructor throw.
    return newInstance(dataSourceProvider.get());
  }

  public static InviteGroupUseCaseFactory create(Provider<GroupRepository> dataSourceProvider) {
    return new InviteGroupUseCaseFactory(dataSourceProvider);
  }

  public static InviteGroupUseCase newInstance(GroupRepository dataSource) {
    return new InviteGroupUseCase(dataSource);
  }
}
