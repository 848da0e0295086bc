/*
 * Builds GetFamily for injection. get() takes the repository from the stored Provider at call time
 * and passes it through newInstance, so the null check in the GetFamily constructor applies to it.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class GetFamilyFactory implements dagger.internal.Factory<GetFamily> {
  private final javax.inject.Provider<UserRepository> provider;

  public GetFamilyFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetFamilyFactory create(javax.inject.Provider<UserRepository> provider) {
    return new GetFamilyFactory(provider);
  }

  public static GetFamily newInstance(UserRepository dataSource) {
    return new GetFamily(dataSource);
  }

  @Override
  public GetFamily get() {
    return newInstance(provider.get());
  }
}
