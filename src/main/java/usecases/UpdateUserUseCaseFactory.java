package usecases;

import com.evveria.app.data.user.UserRepository;

import cm.a_2;

import wk.d_2;

/**
 * Builds a new UpdateUserUseCase on every get(), taking the repository from repositoryProvider
 * each time.
 */
public final class UpdateUserUseCaseFactory implements d_2<UpdateUserUseCase> {
  private final a_2<UserRepository> repositoryProvider;

  public UpdateUserUseCaseFactory(a_2<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateUserUseCaseFactory create(a_2<UserRepository> repositoryProvider) {
    return new UpdateUserUseCaseFactory(repositoryProvider);
  }

  /**
   * Usable directly when a repository is already at hand.
   */
  public static UpdateUserUseCase newInstance(UserRepository dataSource) {
    return new UpdateUserUseCase(dataSource);
  }

  @Override
  public UpdateUserUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
