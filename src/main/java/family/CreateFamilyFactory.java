package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds CreateFamily use cases from a UserRepository provider.
 */
public final class CreateFamilyFactory implements wk.d_2<CreateFamily> {
  private final cm.a_2<UserRepository> provider;

  public CreateFamilyFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static CreateFamilyFactory create(cm.a_2<UserRepository> provider) {
    return new CreateFamilyFactory(provider);
  }

  /**
   * Direct construction for callers already holding a repository.
   */
  public static CreateFamily newInstance(UserRepository dataSource) {
    return new CreateFamily(dataSource);
  }

  @Override
  public CreateFamily get() {
    // Each call reads the provider and returns a new CreateFamily.
    return newInstance(provider.get());
  }
}
