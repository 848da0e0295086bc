package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds RemoveFromFamily use cases from a UserRepository provider.
 */
public final class RemoveFromFamilyFactory implements wk.d_2<RemoveFromFamily> {
  private final cm.a_2<UserRepository> provider;

  public RemoveFromFamilyFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static RemoveFromFamilyFactory create(cm.a_2<UserRepository> provider) {
    return new RemoveFromFamilyFactory(provider);
  }

  /**
   * Direct construction for callers that already have a repository.
   */
  public static RemoveFromFamily newInstance(UserRepository dataSource) {
    return new RemoveFromFamily(dataSource);
  }

  @Override
  public RemoveFromFamily get() {
    // A fresh RemoveFromFamily per call, with the provider read each time.
    return newInstance(provider.get());
  }
}
