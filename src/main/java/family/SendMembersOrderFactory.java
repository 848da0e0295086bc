package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds SendMembersOrder use cases from a UserRepository provider.
 */
public final class SendMembersOrderFactory implements wk.d_2<SendMembersOrder> {
  private final cm.a_2<UserRepository> provider;

  public SendMembersOrderFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static SendMembersOrderFactory create(cm.a_2<UserRepository> provider) {
    return new SendMembersOrderFactory(provider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static SendMembersOrder newInstance(UserRepository dataSource) {
    return new SendMembersOrder(dataSource);
  }

  @Override
  public SendMembersOrder get() {
    // Returns a fresh SendMembersOrder per call, reading the provider each time.
    return newInstance(provider.get());
  }
}
