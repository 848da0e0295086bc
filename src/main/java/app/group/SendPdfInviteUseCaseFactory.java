/*
 * Dagger factory for SendPdfInviteUseCase: create stores a GroupRepository provider, and get asks
 * it for a repository each time and passes it to newInstance, which calls the use case
 * constructor.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SendPdfInviteUseCaseFactory implements Factory<SendPdfInviteUseCase> {
  private final Provider<GroupRepository> dataSourceProvider;

  public SendPdfInviteUseCaseFactory(Provider<GroupRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SendPdfInviteUseCase get() {
    // Each call yields a new use case instance.
    return newInstance(dataSourceProvider.get());
  }

  public static SendPdfInviteUseCaseFactory create(Provider<GroupRepository> dataSourceProvider) {
    return new SendPdfInviteUseCaseFactory(dataSourceProvider);
  }

  public static SendPdfInviteUseCase newInstance(GroupRepository dataSource) {
    return new SendPdfInviteUseCase(dataSource);
  }
}
