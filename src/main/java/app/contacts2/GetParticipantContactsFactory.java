package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import cm.a_2;
import wk.d_2;

/**
 * Each get() takes a repository from the wrapped provider and builds a new use case, never a
 * shared one.
 */
public final class GetParticipantContactsFactory implements d_2<GetParticipantContacts> {
  private final a_2<UserRepository> provider;

  public GetParticipantContactsFactory(a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetParticipantContactsFactory create(a_2<UserRepository> provider) {
    return new GetParticipantContactsFactory(provider);
  }

  public static GetParticipantContacts newInstance(UserRepository dataSource) {
    return new GetParticipantContacts(dataSource);
  }

  @Override
  public GetParticipantContacts get() {
    return newInstance(provider.get());
  }
}
