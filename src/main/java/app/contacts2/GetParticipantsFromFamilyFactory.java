package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import cm.a_2;
import wk.d_2;

/**
 * Each get() takes a repository from the wrapped provider and builds a new use case, never a
 * shared one.
 */
public final class GetParticipantsFromFamilyFactory implements d_2<GetParticipantsFromFamily> {
  private final a_2<UserRepository> provider;

  public GetParticipantsFromFamilyFactory(a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetParticipantsFromFamilyFactory create(a_2<UserRepository> provider) {
    return new GetParticipantsFromFamilyFactory(provider);
  }

  public static GetParticipantsFromFamily newInstance(UserRepository dataSource) {
    return new GetParticipantsFromFamily(dataSource);
  }

  @Override
  public GetParticipantsFromFamily get() {
    return newInstance(provider.get());
  }
}
