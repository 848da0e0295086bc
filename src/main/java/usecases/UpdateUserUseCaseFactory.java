/*
 * Dagger Factory for UpdateUserUseCase that reads the UserRepository provider on every get() and
 * builds a new use case from it. newInstance builds one directly from a resolved repository; a
 * null repository makes construction throw.
 */
package usecases;

import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateUserUseCaseFactory implements Factory<UpdateUserUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public UpdateUserUseCaseFactory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateUserUseCaseFactory create(Provider<UserRepository> repositoryProvider) {
    return new UpdateUserUseCaseFactory(repositoryProvider);
  }

  public static UpdateUserUseCase newInstance(UserRepository dataSource) {
    return new UpdateUserUseCase(dataSource);
  }

  @Override
  public UpdateUserUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
