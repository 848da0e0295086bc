package comments.usecases;

import com.evveria.app.data.comments.CommentsRepository;

import provision.InstanceProvider;
import binding.InstanceFactory;

/**
 * Makes a new CreateCommentUseCase on each get(). The repository is fetched from the provider each
 * time.
 */
public final class CreateCommentUseCaseFactory implements InstanceFactory<CreateCommentUseCase> {
  private final InstanceProvider<CommentsRepository> repositoryProvider;

  public CreateCommentUseCaseFactory(InstanceProvider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CreateCommentUseCaseFactory create(InstanceProvider<CommentsRepository> repositoryProvider) {
    return new CreateCommentUseCaseFactory(repositoryProvider);
  }

  /**
   * Builds the use case directly, without a provider.
   */
  public static CreateCommentUseCase newInstance(CommentsRepository repository) {
    return new CreateCommentUseCase(repository);
  }

  @Override
  public CreateCommentUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
