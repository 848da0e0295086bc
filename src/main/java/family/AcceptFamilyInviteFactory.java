package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds AcceptFamilyInvite use cases from a UserRepository provider.
 */
public final class AcceptFamilyInviteFactory implements wk.d_2<AcceptFamilyInvite> {
  private final cm.a_2<UserRepository> provider;

  public AcceptFamilyInviteFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static AcceptFamilyInviteFactory create(cm.a_2<UserRepository> provider) {
    return new AcceptFamilyInviteFactory(provider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static AcceptFamilyInvite newInstance(UserRepository dataSource) {
    return new AcceptFamilyInvite(dataSource);
  }

  @Override
  public AcceptFamilyInvite get() {
    // Returns a fresh use case per call and reads the provider each time.
    return newInstance(provider.get());
  }
}
