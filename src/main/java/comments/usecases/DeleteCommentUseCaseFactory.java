package comments.usecases;

import com.evveria.app.data.comments.CommentsRepository;

import provision.InstanceProvider;
import binding.InstanceFactory;

/**
 * Makes a new DeleteCommentUseCase on each get(). The repository is fetched from the provider each
 * time.
 */
public final class DeleteCommentUseCaseFactory implements InstanceFactory<DeleteCommentUseCase> {
  private final InstanceProvider<CommentsRepository> repositoryProvider;

  public DeleteCommentUseCaseFactory(InstanceProvider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DeleteCommentUseCaseFactory create(InstanceProvider<CommentsRepository> repositoryProvider) {
    return new DeleteCommentUseCaseFactory(repositoryProvider);
  }

  /**
   * Builds the use case directly, without a provider.
   */
  public static DeleteCommentUseCase newInstance(CommentsRepository repository) {
    return new DeleteCommentUseCase(repository);
  }

  @Override
  public DeleteCommentUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
