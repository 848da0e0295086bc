package documentdetails;

import javax.inject.Provider;

import app.di3.ExecutorsModule;
import app.util.ImageHelper;
import com.evveria.app.data.document.DocumentDataRepository;
import dagger.internal.Factory;

/**
 * Builds a new view model on each get(), reading all three dependencies from their providers at
 * that moment.
 */
public final class DocumentDetailsViewModelFactory implements Factory<DocumentDetailsViewModel> {
  private final Provider<ExecutorsModule> scanUseCaseProvider;

  private final Provider<DocumentDataRepository> documentRepositoryProvider;

  private final Provider<ImageHelper> fileManagerProvider;

  /**
   * Providers are stored without checks, so a null one fails only when get() runs.
   */
  public DocumentDetailsViewModelFactory(Provider<ExecutorsModule> scanUseCaseProvider,
      Provider<DocumentDataRepository> documentRepositoryProvider,
      Provider<ImageHelper> fileManagerProvider) {
    this.scanUseCaseProvider = scanUseCaseProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static DocumentDetailsViewModelFactory create(
      Provider<ExecutorsModule> scanUseCaseProvider,
      Provider<DocumentDataRepository> documentRepositoryProvider,
      Provider<ImageHelper> fileManagerProvider) {
    return new DocumentDetailsViewModelFactory(scanUseCaseProvider, documentRepositoryProvider, fileManagerProvider);
  }

  /**
   * The argument order matches the view model constructor: executors module, document repository,
   * image helper.
   */
  public static DocumentDetailsViewModel newInstance(ExecutorsModule scanUseCase,
      DocumentDataRepository documentRepository, ImageHelper fileManager) {
    return new DocumentDetailsViewModel(scanUseCase, documentRepository, fileManager);
  }

  @Override
  public DocumentDetailsViewModel get() {
    return newInstance(scanUseCaseProvider.get(), documentRepositoryProvider.get(), fileManagerProvider.get());
  }
}
