/*
 * Dagger provider of FetchFamilyMembers. create only wraps the Provider and newInstance only calls
 * the constructor; get() chains them by resolving a repository first, so a null from the Provider
 * throws there.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class FetchFamilyMembersFactory implements dagger.internal.Factory<FetchFamilyMembers> {
  private final javax.inject.Provider<UserRepository> provider;

  public FetchFamilyMembersFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static FetchFamilyMembersFactory create(javax.inject.Provider<UserRepository> provider) {
    return new FetchFamilyMembersFactory(provider);
  }

  public static FetchFamilyMembers newInstance(UserRepository dataSource) {
    return new FetchFamilyMembers(dataSource);
  }

  @Override
  public FetchFamilyMembers get() {
    return newInstance(provider.get());
  }
}
