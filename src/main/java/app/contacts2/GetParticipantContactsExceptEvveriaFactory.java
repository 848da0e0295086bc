package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import cm.a_2;
import wk.d_2;

/**
 * Each get() takes a repository from the wrapped provider and builds a new use case, so no two
 * calls share an instance.
 */
public final class GetParticipantContactsExceptEvveriaFactory implements d_2<GetParticipantContactsExceptEvveria> {
  private final a_2<UserRepository> provider;

  public GetParticipantContactsExceptEvveriaFactory(a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetParticipantContactsExceptEvveriaFactory create(
      a_2<UserRepository> provider) {
    return new GetParticipantContactsExceptEvveriaFactory(provider);
  }

  public static GetParticipantContactsExceptEvveria newInstance(UserRepository dataSource) {
    return new GetParticipantContactsExceptEvveria(dataSource);
  }

  @Override
  public GetParticipantContactsExceptEvveria get() {
    return newInstance(provider.get());
  }
}
