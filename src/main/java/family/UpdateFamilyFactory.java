/*
 * Builds UpdateFamily instances for injection. get() resolves a UserRepository from the Provider
 * and calls newInstance, and create wraps a Provider in a new factory.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class UpdateFamilyFactory implements dagger.internal.Factory<UpdateFamily> {
  private final javax.inject.Provider<UserRepository> provider;

  public UpdateFamilyFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static UpdateFamilyFactory create(javax.inject.Provider<UserRepository> provider) {
    return new UpdateFamilyFactory(provider);
  }

  public static UpdateFamily newInstance(UserRepository dataSource) {
    return new UpdateFamily(dataSource);
  }

  @Override
  public UpdateFamily get() {
    return newInstance(provider.get());
  }
}
