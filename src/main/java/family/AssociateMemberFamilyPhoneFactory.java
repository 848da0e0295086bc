/*
 * Supplies AssociateMemberFamilyPhone to Dagger. The static create and newInstance let callers
 * build the factory or the use case directly, while get() resolves the repository from the
 * Provider each time it is called.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class AssociateMemberFamilyPhoneFactory implements dagger.internal.Factory<AssociateMemberFamilyPhone> {
  private final javax.inject.Provider<UserRepository> provider;

  public AssociateMemberFamilyPhoneFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static AssociateMemberFamilyPhoneFactory create(javax.inject.Provider<UserRepository> provider) {
    return new AssociateMemberFamilyPhoneFactory(provider);
  }

  public static AssociateMemberFamilyPhone newInstance(UserRepository dataSource) {
    return new AssociateMemberFamilyPhone(dataSource);
  }

  @Override
  public AssociateMemberFamilyPhone get() {
    return newInstance(provider.get());
  }
}
