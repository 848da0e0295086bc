/*
 * Dagger factory whose get() reads a UserRepository from the stored Provider and builds a new
 * CreateFamily with it; newInstance does the same construction for a repository already in hand.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class CreateFamilyFactory implements dagger.internal.Factory<CreateFamily> {
  private final javax.inject.Provider<UserRepository> provider;

  public CreateFamilyFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static CreateFamilyFactory create(javax.inject.Provider<UserRepository> provider) {
    return new CreateFamilyFactory(provider);
  }

  public static CreateFamily newInstance(UserRepository dataSource) {
    return new CreateFamily(dataSource);
  }

  @Override
  public CreateFamily get() {
    return newInstance(provider.get());
  }
}
