/*
 * Dagger factory that builds DocumentDetailsViewModel from providers for its schedulers,
 * repository and file helper. create wraps the providers. get asks each provider on every call and
 * passes the results to newInstance, which calls the constructor directly, so each get returns a
 * new view model.
 */
package documentdetails;

import javax.inject.Provider;

import app.di3.ExecutorsModule;
import app.util.ImageHelper;
import com.evveria.app.data.document.DocumentDataRepository;
import dagger.internal.Factory;

public final class DocumentDetailsViewModelFactory implements Factory<DocumentDetailsViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<DocumentDataRepository> documentRepositoryProvider;

  private final Provider<ImageHelper> fileManagerProvider;

  public DocumentDetailsViewModelFactory(Provider<ExecutorsModule> schedulersProvider,
      Provider<DocumentDataRepository> documentRepositoryProvider,
      Provider<ImageHelper> fileManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static DocumentDetailsViewModelFactory create(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<DocumentDataRepository> documentRepositoryProvider,
      Provider<ImageHelper> fileManagerProvider) {
    return new DocumentDetailsViewModelFactory(schedulersProvider, documentRepositoryProvider, fileManagerProvider);
  }

  public static DocumentDetailsViewModel newInstance(ExecutorsModule schedulers,
      DocumentDataRepository documentRepository, ImageHelper fileManager) {
    return new DocumentDetailsViewModel(schedulers, documentRepository, fileManager);
  }

  @Override
  public DocumentDetailsViewModel get() {
    // The provider values must go in the constructor's order: schedulers, repository, file helper.
    return newInstance(schedulersProvider.get(), documentRepositoryProvider.get(), fileManagerProvider.get());
  }
}
