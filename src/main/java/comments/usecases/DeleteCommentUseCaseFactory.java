/*
 * Gives Dagger DeleteCommentUseCase instances backed by a CommentsRepository provider. create only
 * stores the provider. Each get asks that provider for a repository and builds a fresh use case
 * through newInstance, which callers may also use directly with a repository.
 */
package comments.usecases;

import com.evveria.app.data.comments.CommentsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeleteCommentUseCaseFactory implements Factory<DeleteCommentUseCase> {
  private final Provider<CommentsRepository> repositoryProvider;

  public DeleteCommentUseCaseFactory(Provider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DeleteCommentUseCaseFactory create(Provider<CommentsRepository> repositoryProvider) {
    return new DeleteCommentUseCaseFactory(repositoryProvider);
  }

  public static DeleteCommentUseCase newInstance(CommentsRepository repository) {
    return new DeleteCommentUseCase(repository);
  }

  @Override
  public DeleteCommentUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
