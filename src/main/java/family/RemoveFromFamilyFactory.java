/*
 * Dagger factory for RemoveFromFamily. It holds a Provider of UserRepository, waits until get() to
 * ask it, and builds each RemoveFromFamily through newInstance, which callers holding a repository
 * can also use.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class RemoveFromFamilyFactory implements dagger.internal.Factory<RemoveFromFamily> {
  private final javax.inject.Provider<UserRepository> provider;

  public RemoveFromFamilyFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static RemoveFromFamilyFactory create(javax.inject.Provider<UserRepository> provider) {
    return new RemoveFromFamilyFactory(provider);
  }

  public static RemoveFromFamily newInstance(UserRepository dataSource) {
    return new RemoveFromFamily(dataSource);
  }

  @Override
  public RemoveFromFamily get() {
    return newInstance(provider.get());
  }
}
