/*
 * Provides FetchFamily instances. The Provider is stored at construction and queried only inside
 * get(), so no repository is requested until a FetchFamily is built.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class FetchFamilyFactory implements dagger.internal.Factory<FetchFamily> {
  private final javax.inject.Provider<UserRepository> provider;

  public FetchFamilyFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static FetchFamilyFactory create(javax.inject.Provider<UserRepository> provider) {
    return new FetchFamilyFactory(provider);
  }

  public static FetchFamily newInstance(UserRepository dataSource) {
    return new FetchFamily(dataSource);
  }

  @Override
  public FetchFamily get() {
    return newInstance(provider.get());
  }
}
