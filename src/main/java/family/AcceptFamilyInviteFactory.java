/*
 * Builds AcceptFamilyInvite objects for Dagger. get() pulls a repository from the injected
 * Provider and passes it to newInstance, which calls the constructor, so each get() yields a new
 * use case.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class AcceptFamilyInviteFactory implements dagger.internal.Factory<AcceptFamilyInvite> {
  private final javax.inject.Provider<UserRepository> provider;

  public AcceptFamilyInviteFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static AcceptFamilyInviteFactory create(javax.inject.Provider<UserRepository> provider) {
    return new AcceptFamilyInviteFactory(provider);
  }

  public static AcceptFamilyInvite newInstance(UserRepository dataSource) {
    return new AcceptFamilyInvite(dataSource);
  }

  @Override
  public AcceptFamilyInvite get() {
    return newInstance(provider.get());
  }
}
