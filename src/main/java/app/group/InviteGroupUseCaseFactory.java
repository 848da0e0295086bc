package app.group;

import com.evveria.app.data.group.GroupRepository;

import cm.a_2;
import wk.d_2;

public final class InviteGroupUseCaseFactory implements d_2<InviteGroupUseCase> {
  private final a_2<GroupRepository> dataSourceProvider;

  public InviteGroupUseCaseFactory(a_2<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public InviteGroupUseCase get() {
    // Builds a new use case per call from what the provider returns, so callers never share an
    // instance through this factory.
    return newInstance(dataSourceProvider.get());
  }

  public static InviteGroupUseCaseFactory create(a_2<GroupRepository> dataSourceProvider) {
    return new InviteGroupUseCaseFactory(dataSourceProvider);
  }

  public static InviteGroupUseCase newInstance(GroupRepository dataSource) {
    return new InviteGroupUseCase(dataSource);
  }
}
