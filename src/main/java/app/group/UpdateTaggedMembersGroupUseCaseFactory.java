package app.group;

import com.evveria.app.data.group.GroupRepository;

import cm.a_2;
import wk.d_2;

public final class UpdateTaggedMembersGroupUseCaseFactory implements d_2<UpdateTaggedMembersGroupUseCase> {
  private final a_2<GroupRepository> dataSourceProvider;

  public UpdateTaggedMembersGroupUseCaseFactory(a_2<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UpdateTaggedMembersGroupUseCase get() {
    // Builds a new use case on each call from the repository the provider hands back; this factory
    // caches no instance.
    return newInstance(dataSourceProvider.get());
  }

  public static UpdateTaggedMembersGroupUseCaseFactory create(
      a_2<GroupRepository> dataSourceProvider) {
    return new UpdateTaggedMembersGroupUseCaseFactory(dataSourceProvider);
  }

  public static UpdateTaggedMembersGroupUseCase newInstance(GroupRepository dataSource) {
    return new UpdateTaggedMembersGroupUseCase(dataSource);
  }
}
