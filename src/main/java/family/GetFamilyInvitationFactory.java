package family;

import com.evveria.app.data.user.UserRepository;

/**
 * Builds GetFamilyInvitation use cases from a UserRepository provider.
 */
public final class GetFamilyInvitationFactory implements wk.d_2<GetFamilyInvitation> {
  private final cm.a_2<UserRepository> provider;

  public GetFamilyInvitationFactory(cm.a_2<UserRepository> provider) {
    this.provider = provider;
  }

  public static GetFamilyInvitationFactory create(cm.a_2<UserRepository> provider) {
    return new GetFamilyInvitationFactory(provider);
  }

  /**
   * Lets callers with a repository build the use case without a provider.
   */
  public static GetFamilyInvitation newInstance(UserRepository dataSource) {
    return new GetFamilyInvitation(dataSource);
  }

  @Override
  public GetFamilyInvitation get() {
    // A new instance per call, with the provider asked each time.
    return newInstance(provider.get());
  }
}
