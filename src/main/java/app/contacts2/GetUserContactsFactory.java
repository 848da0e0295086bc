/*
 * Dagger factory that builds GetUserContacts from a Provider of UserRepository.
 */
package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetUserContactsFactory implements Factory<GetUserContacts> {
  private final Provider<UserRepository> provider;

  public GetUserContactsFactory(Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetUserContactsFactory create(Provider<UserRepository> provider) {
    return new GetUserContactsFactory(provider);
  }

  /**
   * Constructs directly from an already-resolved repository.
   */
  public static GetUserContacts newInstance(UserRepository userDataSource) {
    return new GetUserContacts(userDataSource);
  }

  @Override
  public GetUserContacts get() {
    // Each call resolves the Provider and returns a new use case.
    return newInstance(provider.get());
  }
}
