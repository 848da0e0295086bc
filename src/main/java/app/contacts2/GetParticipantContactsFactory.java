/*
 * Dagger factory that builds GetParticipantContacts from a Provider of UserRepository.
 */
package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetParticipantContactsFactory implements Factory<GetParticipantContacts> {
  private final Provider<UserRepository> provider;

  public GetParticipantContactsFactory(Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetParticipantContactsFactory create(Provider<UserRepository> provider) {
    return new GetParticipantContactsFactory(provider);
  }

  /**
   * Constructs directly from an already-resolved repository.
   */
  public static GetParticipantContacts newInstance(UserRepository dataSource) {
    return new GetParticipantContacts(dataSource);
  }

  @Override
  public GetParticipantContacts get() {
    // A new use case per call; the repository instance depends on the Provider's binding.
    return newInstance(provider.get());
  }
}
