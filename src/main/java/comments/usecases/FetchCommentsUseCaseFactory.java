package comments.usecases;

import com.evveria.app.data.comments.CommentsRepository;

import provision.InstanceProvider;
import binding.InstanceFactory;

/**
 * Makes a new FetchCommentsUseCase on each get(). The repository is fetched from the provider each
 * time.
 */
public final class FetchCommentsUseCaseFactory implements InstanceFactory<FetchCommentsUseCase> {
  private final InstanceProvider<CommentsRepository> repositoryProvider;

  public FetchCommentsUseCaseFactory(InstanceProvider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FetchCommentsUseCaseFactory create(
      InstanceProvider<CommentsRepository> repositoryProvider) {
    return new FetchCommentsUseCaseFactory(repositoryProvider);
  }

  /**
   * Builds the use case directly, without a provider.
   */
  public static FetchCommentsUseCase newInstance(CommentsRepository repository) {
    return new FetchCommentsUseCase(repository);
  }

  @Override
  public FetchCommentsUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
