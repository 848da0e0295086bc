package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import cm.a_2;
import wk.d_2;

/**
 * Each get() pulls a repository from the provider and builds a new use case instance.
 */
public final class GetUserContactsFactory implements d_2<GetUserContacts> {
  private final a_2<UserRepository> provider;

  public GetUserContactsFactory(a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetUserContactsFactory create(a_2<UserRepository> provider) {
    return new GetUserContactsFactory(provider);
  }

  public static GetUserContacts newInstance(UserRepository userDataSource) {
    return new GetUserContacts(userDataSource);
  }

  @Override
  public GetUserContacts get() {
    return newInstance(provider.get());
  }
}
