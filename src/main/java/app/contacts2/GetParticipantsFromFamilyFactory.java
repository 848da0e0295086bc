/*
 * Dagger factory that builds GetParticipantsFromFamily from a Provider of UserRepository.
 */
package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetParticipantsFromFamilyFactory implements Factory<GetParticipantsFromFamily> {
  private final Provider<UserRepository> provider;

  public GetParticipantsFromFamilyFactory(Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetParticipantsFromFamilyFactory create(Provider<UserRepository> provider) {
    return new GetParticipantsFromFamilyFactory(provider);
  }

  /**
   * Constructs directly from an already-resolved repository.
   */
  public static GetParticipantsFromFamily newInstance(UserRepository dataSource) {
    return new GetParticipantsFromFamily(dataSource);
  }

  @Override
  public GetParticipantsFromFamily get() {
    // Calls provider.get every time, so each get returns a fresh use case.
    return newInstance(provider.get());
  }
}
