/*
 * Produces RevokeFamilyInvitation for Dagger. get() looks up a UserRepository through the stored
 * Provider at call time and builds a new use case with it by way of the static newInstance helper.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class RevokeFamilyInvitationFactory implements dagger.internal.Factory<RevokeFamilyInvitation> {
  private final javax.inject.Provider<UserRepository> provider;

  public RevokeFamilyInvitationFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static RevokeFamilyInvitationFactory create(javax.inject.Provider<UserRepository> provider) {
    return new RevokeFamilyInvitationFactory(provider);
  }

  public static RevokeFamilyInvitation newInstance(UserRepository dataSource) {
    return new RevokeFamilyInvitation(dataSource);
  }

  @Override
  public RevokeFamilyInvitation get() {
    return newInstance(provider.get());
  }
}
