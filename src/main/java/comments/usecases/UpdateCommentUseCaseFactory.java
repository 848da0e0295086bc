/*
 * Gives Dagger UpdateCommentUseCase instances backed by a CommentsRepository provider. create only
 * stores the provider. get asks it for a repository on each call and builds a new use case through
 * newInstance, which can also be called directly with a repository.
 */
package comments.usecases;

import com.evveria.app.data.comments.CommentsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UpdateCommentUseCaseFactory implements Factory<UpdateCommentUseCase> {
  private final Provider<CommentsRepository> repositoryProvider;

  public UpdateCommentUseCaseFactory(Provider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateCommentUseCaseFactory create(Provider<CommentsRepository> repositoryProvider) {
    return new UpdateCommentUseCaseFactory(repositoryProvider);
  }

  public static UpdateCommentUseCase newInstance(CommentsRepository repository) {
    return new UpdateCommentUseCase(repository);
  }

  @Override
  public UpdateCommentUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
