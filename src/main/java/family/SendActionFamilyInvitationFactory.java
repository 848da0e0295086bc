/*
 * Supplies SendActionFamilyInvitation to dependency injection. The Provider is saved by the
 * constructor or by create and read once per get() call, and each read feeds newInstance to
 * construct a separate use case.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class SendActionFamilyInvitationFactory implements dagger.internal.Factory<SendActionFamilyInvitation> {
  private final javax.inject.Provider<UserRepository> provider;

  public SendActionFamilyInvitationFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static SendActionFamilyInvitationFactory create(javax.inject.Provider<UserRepository> provider) {
    return new SendActionFamilyInvitationFactory(provider);
  }

  public static SendActionFamilyInvitation newInstance(UserRepository dataSource) {
    return new SendActionFamilyInvitation(dataSource);
  }

  @Override
  public SendActionFamilyInvitation get() {
    return newInstance(provider.get());
  }
}
