/*
 * Dagger factory that builds SyncPhoneBook from a Provider of UserRepository.
 */
package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SyncPhoneBookFactory implements Factory<SyncPhoneBook> {
  private final Provider<UserRepository> provider;

  public SyncPhoneBookFactory(Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static SyncPhoneBookFactory create(Provider<UserRepository> provider) {
    return new SyncPhoneBookFactory(provider);
  }

  /**
   * Constructs directly from an already-resolved repository.
   */
  public static SyncPhoneBook newInstance(UserRepository dataSource) {
    return new SyncPhoneBook(dataSource);
  }

  @Override
  public SyncPhoneBook get() {
    // Resolves the Provider per call, giving a new use case each time.
    return newInstance(provider.get());
  }
}
