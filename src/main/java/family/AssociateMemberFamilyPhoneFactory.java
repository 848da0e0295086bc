package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds AssociateMemberFamilyPhone use cases from a UserRepository provider.
 */
public final class AssociateMemberFamilyPhoneFactory implements wk.d_2<AssociateMemberFamilyPhone> {
  private final cm.a_2<UserRepository> provider;

  public AssociateMemberFamilyPhoneFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static AssociateMemberFamilyPhoneFactory create(cm.a_2<UserRepository> provider) {
    return new AssociateMemberFamilyPhoneFactory(provider);
  }

  /**
   * Lets a caller with a repository in hand build the use case without a provider.
   */
  public static AssociateMemberFamilyPhone newInstance(UserRepository dataSource) {
    return new AssociateMemberFamilyPhone(dataSource);
  }

  @Override
  public AssociateMemberFamilyPhone get() {
    // A new instance on every call; the provider is consulted each time.
    return newInstance(provider.get());
  }
}
