package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds GetFamilyMembers use cases from a UserRepository provider.
 */
public final class GetFamilyMembersFactory implements wk.d_2<GetFamilyMembers> {
  private final cm.a_2<UserRepository> provider;

  public GetFamilyMembersFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetFamilyMembersFactory create(cm.a_2<UserRepository> provider) {
    return new GetFamilyMembersFactory(provider);
  }

  /**
   * Lets a caller build the use case directly from a repository.
   */
  public static GetFamilyMembers newInstance(UserRepository dataSource) {
    return new GetFamilyMembers(dataSource);
  }

  @Override
  public GetFamilyMembers get() {
    // Returns a fresh GetFamilyMembers per call and reads the provider each time.
    return newInstance(provider.get());
  }
}
