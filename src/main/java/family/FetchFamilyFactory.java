package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds FetchFamily use cases from a UserRepository provider.
 */
public final class FetchFamilyFactory implements wk.d_2<FetchFamily> {
  private final cm.a_2<UserRepository> provider;

  public FetchFamilyFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static FetchFamilyFactory create(cm.a_2<UserRepository> provider) {
    return new FetchFamilyFactory(provider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static FetchFamily newInstance(UserRepository dataSource) {
    return new FetchFamily(dataSource);
  }

  @Override
  public FetchFamily get() {
    // Returns a fresh FetchFamily per call and reads the provider each time.
    return newInstance(provider.get());
  }
}
