package profile;

import cm.a_2;

import app.contest.FetchContestStatusUseCase;
import app.contest.GetContestStatusUseCase;
import app.devices.usecase.LogoutUseCase;
import app.di3.ExecutorsModule;
import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;
import app.user.usecase.SignOutUseCase;

import wk.d_2;

/**
 * Factory for UserSessionViewModel, built from seven dependency providers. The providers are only
 * stored here; their values are read on each get.
 */
public final class ProfileViewModelFactory implements d_2<UserSessionViewModel> {
  private final a_2<ExecutorsModule> schedulersProvider;

  private final a_2<GetUserUseCase> getUserUseCaseProvider;

  private final a_2<SignOutUseCase> signOutUseCaseProvider;

  private final a_2<LogoutUseCase> logoutUseCaseProvider;

  private final a_2<GetContestStatusUseCase> getContestStatusUseCaseProvider;

  private final a_2<FetchContestStatusUseCase> fetchContestStatusUseCaseProvider;

  private final a_2<FetchUserUseCase> fetchUserUseCaseProvider;

  public ProfileViewModelFactory(a_2<ExecutorsModule> schedulersProvider,
      a_2<GetUserUseCase> getUserUseCaseProvider,
      a_2<SignOutUseCase> signOutUseCaseProvider,
      a_2<LogoutUseCase> logoutUseCaseProvider,
      a_2<GetContestStatusUseCase> getContestStatusUseCaseProvider,
      a_2<FetchContestStatusUseCase> fetchContestStatusUseCaseProvider,
      a_2<FetchUserUseCase> fetchUserUseCaseProvider) {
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
    // Each call reads every provider again and returns a new view model instance.
    return newInstance(schedulersProvider.get(), getUserUseCaseProvider.get(), signOutUseCaseProvider.get(), logoutUseCaseProvider.get(), getContestStatusUseCaseProvider.get(), fetchContestStatusUseCaseProvider.get(), fetchUserUseCaseProvider.get());
  }

  /**
   * Static creation path that does the same as calling the constructor directly.
   */
  public static ProfileViewModelFactory create(a_2<ExecutorsModule> schedulersProvider,
      a_2<GetUserUseCase> getUserUseCaseProvider,
      a_2<SignOutUseCase> signOutUseCaseProvider,
      a_2<LogoutUseCase> logoutUseCaseProvider,
      a_2<GetContestStatusUseCase> getContestStatusUseCaseProvider,
      a_2<FetchContestStatusUseCase> fetchContestStatusUseCaseProvider,
      a_2<FetchUserUseCase> fetchUserUseCaseProvider) {
    return new ProfileViewModelFactory(schedulersProvider, getUserUseCaseProvider, signOutUseCaseProvider, logoutUseCaseProvider, getContestStatusUseCaseProvider, fetchContestStatusUseCaseProvider, fetchUserUseCaseProvider);
  }

  /**
   * The arguments are forwarded positionally. Their order has to match the UserSessionViewModel
   * constructor, or dependencies of the same type could be swapped without any compile error.
   */
  public static UserSessionViewModel newInstance(ExecutorsModule schedulers,
      GetUserUseCase getUserUseCase, SignOutUseCase signOutUseCase, LogoutUseCase logoutUseCase,
      GetContestStatusUseCase getContestStatusUseCase,
      FetchContestStatusUseCase fetchContestStatusUseCase, FetchUserUseCase fetchUserUseCase) {
    return new UserSessionViewModel(schedulers, getUserUseCase, signOutUseCase, logoutUseCase, getContestStatusUseCase, fetchContestStatusUseCase, fetchUserUseCase);
  }
}
