/*
 * Dagger factory that builds GetParticipantContactsExceptEvveria from a Provider of
 * UserRepository.
 */
package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetParticipantContactsExceptEvveriaFactory implements Factory<GetParticipantContactsExceptEvveria> {
  private final Provider<UserRepository> provider;

  public GetParticipantContactsExceptEvveriaFactory(Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetParticipantContactsExceptEvveriaFactory create(
      Provider<UserRepository> provider) {
    return new GetParticipantContactsExceptEvveriaFactory(provider);
  }

  /**
   * Builds the use case from an already-resolved repository, skipping the Provider.
   */
  public static GetParticipantContactsExceptEvveria newInstance(UserRepository dataSource) {
    return new GetParticipantContactsExceptEvveria(dataSource);
  }

  @Override
  public GetParticipantContactsExceptEvveria get() {
    // provider.get runs on every call, so each get yields a new use case; whether the repository
    // is shared depends on its binding.
    return newInstance(provider.get());
  }
}
