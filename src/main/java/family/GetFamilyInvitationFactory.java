/*
 * Dagger factory for GetFamilyInvitation that keeps only the Provider. Every get() asks it for a
 * UserRepository and wraps that in a new use case via newInstance, which callers may also use
 * directly.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class GetFamilyInvitationFactory implements dagger.internal.Factory<GetFamilyInvitation> {
  private final javax.inject.Provider<UserRepository> provider;

  public GetFamilyInvitationFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetFamilyInvitationFactory create(javax.inject.Provider<UserRepository> provider) {
    return new GetFamilyInvitationFactory(provider);
  }

  public static GetFamilyInvitation newInstance(UserRepository dataSource) {
    return new GetFamilyInvitation(dataSource);
  }

  @Override
  public GetFamilyInvitation get() {
    return newInstance(provider.get());
  }
}
