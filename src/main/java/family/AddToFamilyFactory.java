/*
 * Dagger factory for AddToFamily. create wraps a Provider, and get() asks that Provider for a
 * UserRepository on every call before constructing a fresh AddToFamily through newInstance.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class AddToFamilyFactory implements dagger.internal.Factory<AddToFamily> {
  private final javax.inject.Provider<UserRepository> provider;

  public AddToFamilyFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static AddToFamilyFactory create(javax.inject.Provider<UserRepository> provider) {
    return new AddToFamilyFactory(provider);
  }

  public static AddToFamily newInstance(UserRepository dataSource) {
    return new AddToFamily(dataSource);
  }

  @Override
  public AddToFamily get() {
    return newInstance(provider.get());
  }
}
