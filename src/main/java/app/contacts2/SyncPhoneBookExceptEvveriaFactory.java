package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import cm.a_2;
import wk.d_2;

/**
 * Each get() takes a repository from the wrapped provider and builds a new use case, so no
 * instance is shared.
 */
public final class SyncPhoneBookExceptEvveriaFactory implements d_2<SyncPhoneBookExceptEvveria> {
  private final a_2<UserRepository> provider;

  public SyncPhoneBookExceptEvveriaFactory(a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static SyncPhoneBookExceptEvveriaFactory create(a_2<UserRepository> provider) {
    return new SyncPhoneBookExceptEvveriaFactory(provider);
  }

  public static SyncPhoneBookExceptEvveria newInstance(UserRepository dataSource) {
    return new SyncPhoneBookExceptEvveria(dataSource);
  }

  @Override
  public SyncPhoneBookExceptEvveria get() {
    return newInstance(provider.get());
  }
}
