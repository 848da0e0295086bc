package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import cm.a_2;
import wk.d_2;

/**
 * Each get() pulls a repository from the provider and builds a new use case instance.
 */
public final class SyncPhoneBookFactory implements d_2<SyncPhoneBook> {
  private final a_2<UserRepository> provider;

  public SyncPhoneBookFactory(a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static SyncPhoneBookFactory create(a_2<UserRepository> provider) {
    return new SyncPhoneBookFactory(provider);
  }

  public static SyncPhoneBook newInstance(UserRepository dataSource) {
    return new SyncPhoneBook(dataSource);
  }

  @Override
  public SyncPhoneBook get() {
    return newInstance(provider.get());
  }
}
