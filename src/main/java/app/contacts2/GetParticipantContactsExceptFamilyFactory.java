/*
 * Dagger factory that builds GetParticipantContactsExceptFamily from a Provider of UserRepository.
 */
package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetParticipantContactsExceptFamilyFactory implements Factory<GetParticipantContactsExceptFamily> {
  private final Provider<UserRepository> provider;

  public GetParticipantContactsExceptFamilyFactory(Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetParticipantContactsExceptFamilyFactory create(
      Provider<UserRepository> provider) {
    return new GetParticipantContactsExceptFamilyFactory(provider);
  }

  /**
   * Constructs directly from an already-resolved repository.
   */
  public static GetParticipantContactsExceptFamily newInstance(UserRepository dataSource) {
    return new GetParticipantContactsExceptFamily(dataSource);
  }

  @Override
  public GetParticipantContactsExceptFamily get() {
    // Asks the Provider for a repository on each call and returns a new use case every time.
    return newInstance(provider.get());
  }
}
