/*
 * Dagger factory that builds SyncPhoneBookExceptEvveria from a Provider of UserRepository.
 */
package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SyncPhoneBookExceptEvveriaFactory implements Factory<SyncPhoneBookExceptEvveria> {
  private final Provider<UserRepository> provider;

  public SyncPhoneBookExceptEvveriaFactory(Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static SyncPhoneBookExceptEvveriaFactory create(Provider<UserRepository> provider) {
    return new SyncPhoneBookExceptEvveriaFactory(provider);
  }

  /**
   * Constructs directly from an already-resolved repository.
   */
  public static SyncPhoneBookExceptEvveria newInstance(UserRepository dataSource) {
    return new SyncPhoneBookExceptEvveria(dataSource);
  }

  @Override
  public SyncPhoneBookExceptEvveria get() {
    // Calls provider.get each time, returning a new use case per call.
    return newInstance(provider.get());
  }
}
