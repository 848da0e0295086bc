/*
 * Supplies GetFamilyMember objects. create stores the Provider, get() resolves a repository from
 * it and calls newInstance, and newInstance alone builds the use case from a repository the caller
 * already has.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class GetFamilyMemberFactory implements dagger.internal.Factory<GetFamilyMember> {
  private final javax.inject.Provider<UserRepository> provider;

  public GetFamilyMemberFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetFamilyMemberFactory create(javax.inject.Provider<UserRepository> provider) {
    return new GetFamilyMemberFactory(provider);
  }

  public static GetFamilyMember newInstance(UserRepository dataSource) {
    return new GetFamilyMember(dataSource);
  }

  @Override
  public GetFamilyMember get() {
    return newInstance(provider.get());
  }
}
