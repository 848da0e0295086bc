/*
 * Dagger factory for UserSessionViewModel. It holds one provider per constructor dependency: the
 * scheduler module and six use cases. get() asks every provider for an instance each time it is
 * called and hands them to newInstance, so each call builds a new view model. The constructor and
 * create only store the providers and query none of them.
 */
package profile;

import javax.inject.Provider;

import app.contest.FetchContestStatusUseCase;
import app.contest.GetContestStatusUseCase;
import app.devices.usecase.LogoutUseCase;
import app.di3.ExecutorsModule;
import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;
import app.user.usecase.SignOutUseCase;

import dagger.internal.Factory;

public final class ProfileViewModelFactory implements Factory<UserSessionViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<GetContestStatusUseCase> getContestStatusUseCaseProvider;

  private final Provider<FetchContestStatusUseCase> fetchContestStatusUseCaseProvider;

  private final Provider<FetchUserUseCase> fetchUserUseCaseProvider;

  /**
   * Each provider argument is stored as given; none is checked for null here.
   */
  public ProfileViewModelFactory(Provider<ExecutorsModule> schedulersProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetContestStatusUseCase> getContestStatusUseCaseProvider,
      Provider<FetchContestStatusUseCase> fetchContestStatusUseCaseProvider,
      Provider<FetchUserUseCase> fetchUserUseCaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getContestStatusUseCaseProvider = getContestStatusUseCaseProvider;
    this.fetchContestStatusUseCaseProvider = fetchContestStatusUseCaseProvider;
    this.fetchUserUseCaseProvider = fetchUserUseCaseProvider;
  }

  @Override
  public UserSessionViewModel get() {
    // Provider order here must match newInstance's parameter order; every parameter has a distinct
    // type, so a swap fails to compile instead of wiring the wrong dependency.
    return newInstance(schedulersProvider.get(), getUserUseCaseProvider.get(), signOutUseCaseProvider.get(), logoutUseCaseProvider.get(), getContestStatusUseCaseProvider.get(), fetchContestStatusUseCaseProvider.get(), fetchUserUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ProfileViewModelFactory create(Provider<ExecutorsModule> schedulersProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetContestStatusUseCase> getContestStatusUseCaseProvider,
      Provider<FetchContestStatusUseCase> fetchContestStatusUseCaseProvider,
      Provider<FetchUserUseCase> fetchUserUseCaseProvider) {
    return new ProfileViewModelFactory(schedulersProvider, getUserUseCaseProvider, signOutUseCaseProvider, logoutUseCaseProvider, getContestStatusUseCaseProvider, fetchContestStatusUseCaseProvider, fetchUserUseCaseProvider);
  }

  /**
   * Passes the seven dependencies straight to the UserSessionViewModel constructor in the same
   * order, and can be called directly to build a view model without providers.
   */
  public static UserSessionViewModel newInstance(ExecutorsModule schedulers,
      GetUserUseCase getUserUseCase, SignOutUseCase signOutUseCase, LogoutUseCase logoutUseCase,
      GetContestStatusUseCase getContestStatusUseCase,
      FetchContestStatusUseCase fetchContestStatusUseCase, FetchUserUseCase fetchUserUseCase) {
    return new UserSessionViewModel(schedulers, getUserUseCase, signOutUseCase, logoutUseCase, getContestStatusUseCase, fetchContestStatusUseCase, fetchUserUseCase);
  }
}
