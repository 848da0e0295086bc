/*
 * Dagger factory for UpdateTaggedMembersGroupUseCase: the provider stored at creation is asked for
 * a GroupRepository on every get, and newInstance turns that repository into a fresh use case.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UpdateTaggedMembersGroupUseCaseFactory implements Factory<UpdateTaggedMembersGroupUseCase> {
  private final Provider<GroupRepository> dataSourceProvider;

  public UpdateTaggedMembersGroupUseCaseFactory(Provider<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UpdateTaggedMembersGroupUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static UpdateTaggedMembersGroupUseCaseFactory create(
      Provider<GroupRepository> dataSourceProvider) {
    return new UpdateTaggedMembersGroupUseCaseFactory(dataSourceProvider);
  }

  /**
   * Also callable directly with a resolved repository; a null one throws in the use case
   * constructor.
   */
  public static UpdateTaggedMembersGroupUseCase newInstance(GroupRepository dataSource) {
    return new UpdateTaggedMembersGroupUseCase(dataSource);
  }
}
