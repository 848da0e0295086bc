package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds GetFamily use cases from a UserRepository provider.
 */
public final class GetFamilyFactory implements wk.d_2<GetFamily> {
  private final cm.a_2<UserRepository> provider;

  public GetFamilyFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetFamilyFactory create(cm.a_2<UserRepository> provider) {
    return new GetFamilyFactory(provider);
  }

  /**
   * Direct construction for callers already holding a repository.
   */
  public static GetFamily newInstance(UserRepository dataSource) {
    return new GetFamily(dataSource);
  }

  @Override
  public GetFamily get() {
    // A new GetFamily per call, with the provider read each time.
    return newInstance(provider.get());
  }
}
