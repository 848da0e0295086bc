/*
 * Gives Dagger GetCommentsUseCase instances backed by a CommentsRepository provider. create only
 * keeps the provider. Every get call fetches a repository from it and builds a new use case
 * through newInstance, which is also usable directly.
 */
package comments.usecases;

import com.evveria.app.data.comments.CommentsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetCommentsUseCaseFactory implements Factory<GetCommentsUseCase> {
  private final Provider<CommentsRepository> repositoryProvider;

  public GetCommentsUseCaseFactory(Provider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetCommentsUseCaseFactory create(Provider<CommentsRepository> repositoryProvider) {
    return new GetCommentsUseCaseFactory(repositoryProvider);
  }

  public static GetCommentsUseCase newInstance(CommentsRepository repository) {
    return new GetCommentsUseCase(repository);
  }

  @Override
  public GetCommentsUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
