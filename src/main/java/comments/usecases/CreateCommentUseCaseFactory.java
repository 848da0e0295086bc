/*
 * Gives Dagger CreateCommentUseCase instances backed by a CommentsRepository provider. create only
 * stores the provider. get asks it for a repository on every call and builds a new use case
 * through newInstance, which can also be called directly with a repository.
 */
package comments.usecases;

import com.evveria.app.data.comments.CommentsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CreateCommentUseCaseFactory implements Factory<CreateCommentUseCase> {
  private final Provider<CommentsRepository> repositoryProvider;

  public CreateCommentUseCaseFactory(Provider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CreateCommentUseCaseFactory create(Provider<CommentsRepository> repositoryProvider) {
    return new CreateCommentUseCaseFactory(repositoryProvider);
  }

  public static CreateCommentUseCase newInstance(CommentsRepository repository) {
    return new CreateCommentUseCase(repository);
  }

  @Override
  public CreateCommentUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
