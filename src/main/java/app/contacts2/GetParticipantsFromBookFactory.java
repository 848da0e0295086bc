package app.contacts2;

import com.evveria.app.data.user.UserRepository;

import cm.a_2;
import wk.d_2;

/**
 * Each get() takes a repository from the wrapped provider and builds a new use case, never a
 * shared one.
 */
public final class GetParticipantsFromBookFactory implements d_2<GetParticipantsFromBook> {
  private final a_2<UserRepository> provider;

  public GetParticipantsFromBookFactory(a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetParticipantsFromBookFactory create(a_2<UserRepository> provider) {
    return new GetParticipantsFromBookFactory(provider);
  }

  public static GetParticipantsFromBook newInstance(UserRepository dataSource) {
    return new GetParticipantsFromBook(dataSource);
  }

  @Override
  public GetParticipantsFromBook get() {
    return newInstance(provider.get());
  }
}
