/*
 * Gives Dagger FetchCommentsUseCase instances backed by a CommentsRepository provider. create only
 * stores the provider. Every get call resolves a repository from it and builds a new use case
 * through newInstance, which can also be called directly with a repository.
 */
package comments.usecases;

import com.evveria.app.data.comments.CommentsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FetchCommentsUseCaseFactory implements Factory<FetchCommentsUseCase> {
  private final Provider<CommentsRepository> repositoryProvider;

  public FetchCommentsUseCaseFactory(Provider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FetchCommentsUseCaseFactory create(
      Provider<CommentsRepository> repositoryProvider) {
    return new FetchCommentsUseCaseFactory(repositoryProvider);
  }

  public static FetchCommentsUseCase newInstance(CommentsRepository repository) {
    return new FetchCommentsUseCase(repository);
  }

  @Override
  public FetchCommentsUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
