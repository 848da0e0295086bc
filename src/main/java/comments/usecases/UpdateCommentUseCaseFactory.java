package comments.usecases;

import com.evveria.app.data.comments.CommentsRepository;

import provision.InstanceProvider;
import binding.InstanceFactory;

/**
 * Makes a new UpdateCommentUseCase on each get(). The repository is fetched from the provider each
 * time.
 */
public final class UpdateCommentUseCaseFactory implements InstanceFactory<UpdateCommentUseCase> {
  private final InstanceProvider<CommentsRepository> repositoryProvider;

  public UpdateCommentUseCaseFactory(InstanceProvider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateCommentUseCaseFactory create(InstanceProvider<CommentsRepository> repositoryProvider) {
    return new UpdateCommentUseCaseFactory(repositoryProvider);
  }

  /**
   * Builds the use case directly, without a provider.
   */
  public static UpdateCommentUseCase newInstance(CommentsRepository repository) {
    return new UpdateCommentUseCase(repository);
  }

  @Override
  public UpdateCommentUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
