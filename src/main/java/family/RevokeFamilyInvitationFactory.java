package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds RevokeFamilyInvitation use cases from a provider of UserRepository.
 */
public final class RevokeFamilyInvitationFactory implements wk.d_2<RevokeFamilyInvitation> {
  private final cm.a_2<UserRepository> provider;

  public RevokeFamilyInvitationFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static RevokeFamilyInvitationFactory create(cm.a_2<UserRepository> provider) {
    return new RevokeFamilyInvitationFactory(provider);
  }

  /**
   * Lets callers build the use case directly from a repository, bypassing the provider.
   */
  public static RevokeFamilyInvitation newInstance(UserRepository dataSource) {
    return new RevokeFamilyInvitation(dataSource);
  }

  @Override
  public RevokeFamilyInvitation get() {
    // Each call asks the provider again and returns a new use case; nothing is cached.
    return newInstance(provider.get());
  }
}
