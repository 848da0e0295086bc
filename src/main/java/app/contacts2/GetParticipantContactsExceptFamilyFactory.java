package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import cm.a_2;
import wk.d_2;

/**
 * Each get() takes a repository from the wrapped provider and builds a new use case, so instances
 * are never shared.
 */
public final class GetParticipantContactsExceptFamilyFactory implements d_2<GetParticipantContactsExceptFamily> {
  private final a_2<UserRepository> provider;

  public GetParticipantContactsExceptFamilyFactory(a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetParticipantContactsExceptFamilyFactory create(
      a_2<UserRepository> provider) {
    return new GetParticipantContactsExceptFamilyFactory(provider);
  }

  public static GetParticipantContactsExceptFamily newInstance(UserRepository dataSource) {
    return new GetParticipantContactsExceptFamily(dataSource);
  }

  @Override
  public GetParticipantContactsExceptFamily get() {
    return newInstance(provider.get());
  }
}
