/*
 * Dagger factory that builds GetParticipantsFromBook from a Provider of UserRepository.
 */
package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetParticipantsFromBookFactory implements Factory<GetParticipantsFromBook> {
  private final Provider<UserRepository> provider;

  public GetParticipantsFromBookFactory(Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetParticipantsFromBookFactory create(Provider<UserRepository> provider) {
    return new GetParticipantsFromBookFactory(provider);
  }

  /**
   * Constructs directly from an already-resolved repository.
   */
  public static GetParticipantsFromBook newInstance(UserRepository dataSource) {
    return new GetParticipantsFromBook(dataSource);
  }

  @Override
  public GetParticipantsFromBook get() {
    // Resolves the Provider on each call, so every get returns a new use case.
    return newInstance(provider.get());
  }
}
