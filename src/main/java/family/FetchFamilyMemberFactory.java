/*
 * Creates FetchFamilyMember objects for dependency injection. Each get() call fetches a repository
 * from the Provider and constructs a separate use case, so no instance is cached by this factory.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class FetchFamilyMemberFactory implements dagger.internal.Factory<FetchFamilyMember> {
  private final javax.inject.Provider<UserRepository> provider;

  public FetchFamilyMemberFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static FetchFamilyMemberFactory create(javax.inject.Provider<UserRepository> provider) {
    return new FetchFamilyMemberFactory(provider);
  }

  public static FetchFamilyMember newInstance(UserRepository dataSource) {
    return new FetchFamilyMember(dataSource);
  }

  @Override
  public FetchFamilyMember get() {
    return newInstance(provider.get());
  }
}
