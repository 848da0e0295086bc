/*
 * Dagger factory for SendMembersOrder. The stored Provider is consulted inside each get(), and the
 * repository it yields goes through newInstance into the SendMembersOrder constructor, which
 * rejects null.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class SendMembersOrderFactory implements dagger.internal.Factory<SendMembersOrder> {
  private final javax.inject.Provider<UserRepository> provider;

  public SendMembersOrderFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static SendMembersOrderFactory create(javax.inject.Provider<UserRepository> provider) {
    return new SendMembersOrderFactory(provider);
  }

  public static SendMembersOrder newInstance(UserRepository dataSource) {
    return new SendMembersOrder(dataSource);
  }

  @Override
  public SendMembersOrder get() {
    return newInstance(provider.get());
  }
}
