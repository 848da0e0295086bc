package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds GetFamilyMember use cases from a UserRepository provider.
 */
public final class GetFamilyMemberFactory implements wk.d_2<GetFamilyMember> {
  private final cm.a_2<UserRepository> provider;

  public GetFamilyMemberFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetFamilyMemberFactory create(cm.a_2<UserRepository> provider) {
    return new GetFamilyMemberFactory(provider);
  }

  /**
   * Direct construction for callers already holding a repository.
   */
  public static GetFamilyMember newInstance(UserRepository dataSource) {
    return new GetFamilyMember(dataSource);
  }

  @Override
  public GetFamilyMember get() {
    // Each call reads the provider and creates a new GetFamilyMember.
    return newInstance(provider.get());
  }
}
