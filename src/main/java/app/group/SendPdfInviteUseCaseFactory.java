package app.group;

import com.evveria.app.data.group.GroupRepository;

import cm.a_2;
import wk.d_2;

public final class SendPdfInviteUseCaseFactory implements d_2<SendPdfInviteUseCase> {
  private final a_2<GroupRepository> dataSourceProvider;

  public SendPdfInviteUseCaseFactory(a_2<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SendPdfInviteUseCase get() {
    // Each call asks the provider for a repository and builds a new use case; no instance is
    // cached in this factory.
    return newInstance(dataSourceProvider.get());
  }

  public static SendPdfInviteUseCaseFactory create(a_2<GroupRepository> dataSourceProvider) {
    return new SendPdfInviteUseCaseFactory(dataSourceProvider);
  }

  public static SendPdfInviteUseCase newInstance(GroupRepository dataSource) {
    return new SendPdfInviteUseCase(dataSource);
  }
}
