/*
 * Dagger factory for UploadEventFilesUseCase. get takes the repository from its provider on each
 * call and builds a new use case through newInstance.
 */
package uploads;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UploadEventFilesUseCaseFactory implements Factory<UploadEventFilesUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public UploadEventFilesUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UploadEventFilesUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new UploadEventFilesUseCaseFactory(repositoryProvider);
  }

  public static UploadEventFilesUseCase newInstance(EventRepository repository) {
    return new UploadEventFilesUseCase(repository);
  }

  @Override
  public UploadEventFilesUseCase get() {
    // A null repository from the provider makes the use case constructor throw.
    return newInstance(repositoryProvider.get());
  }
}
