package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds FetchFamilyMembers use cases from a UserRepository provider.
 */
public final class FetchFamilyMembersFactory implements wk.d_2<FetchFamilyMembers> {
  private final cm.a_2<UserRepository> provider;

  public FetchFamilyMembersFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static FetchFamilyMembersFactory create(cm.a_2<UserRepository> provider) {
    return new FetchFamilyMembersFactory(provider);
  }

  /**
   * Direct construction for callers already holding a repository.
   */
  public static FetchFamilyMembers newInstance(UserRepository dataSource) {
    return new FetchFamilyMembers(dataSource);
  }

  @Override
  public FetchFamilyMembers get() {
    // A new FetchFamilyMembers on every call, reading the provider each time.
    return newInstance(provider.get());
  }
}
