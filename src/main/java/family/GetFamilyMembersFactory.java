/*
 * Factory Dagger uses to make GetFamilyMembers. The repository is fetched from the Provider on
 * each get() rather than when the factory is created, and a new use case wraps it every time.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class GetFamilyMembersFactory implements dagger.internal.Factory<GetFamilyMembers> {
  private final javax.inject.Provider<UserRepository> provider;

  public GetFamilyMembersFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetFamilyMembersFactory create(javax.inject.Provider<UserRepository> provider) {
    return new GetFamilyMembersFactory(provider);
  }

  public static GetFamilyMembers newInstance(UserRepository dataSource) {
    return new GetFamilyMembers(dataSource);
  }

  @Override
  public GetFamilyMembers get() {
    return newInstance(provider.get());
  }
}
