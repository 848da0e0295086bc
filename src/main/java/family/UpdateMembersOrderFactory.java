package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds UpdateMembersOrder use cases from a UserRepository provider.
 */
public final class UpdateMembersOrderFactory implements wk.d_2<UpdateMembersOrder> {
  private final cm.a_2<UserRepository> provider;

  public UpdateMembersOrderFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static UpdateMembersOrderFactory create(cm.a_2<UserRepository> provider) {
    return new UpdateMembersOrderFactory(provider);
  }

  /**
   * Lets a caller build the use case directly from a repository.
   */
  public static UpdateMembersOrder newInstance(UserRepository dataSource) {
    return new UpdateMembersOrder(dataSource);
  }

  @Override
  public UpdateMembersOrder get() {
    // Returns a new instance per call and asks the provider each time.
    return newInstance(provider.get());
  }
}
