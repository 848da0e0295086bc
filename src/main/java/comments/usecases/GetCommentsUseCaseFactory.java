package comments.usecases;

import com.evveria.app.data.comments.CommentsRepository;

import provision.InstanceProvider;
import binding.InstanceFactory;

/**
 * Makes a new GetCommentsUseCase on each get(). The repository is fetched from the provider each
 * time.
 */
public final class GetCommentsUseCaseFactory implements InstanceFactory<GetCommentsUseCase> {
  private final InstanceProvider<CommentsRepository> repositoryProvider;

  public GetCommentsUseCaseFactory(InstanceProvider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetCommentsUseCaseFactory create(InstanceProvider<CommentsRepository> repositoryProvider) {
    return new GetCommentsUseCaseFactory(repositoryProvider);
  }

  /**
   * Builds the use case directly, without a provider.
   */
  public static GetCommentsUseCase newInstance(CommentsRepository repository) {
    return new GetCommentsUseCase(repository);
  }

  @Override
  public GetCommentsUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
