/*
 * Dagger factory that builds the document-sending Job: get() resolves the repository, the
 * ExecutorsModule and the NotificationHelper from their providers and passes them to
 * provideDocumentJob on the held JobModule. The module is held as an object rather than a provider
 * because provideDocumentJob is an instance method, and the static proxy lets code with the three
 * values already in hand skip the providers.
 */
package app.di2;

import com.evernote.android.job.Job;
import com.evveria.app.data.document.DocumentDataRepository;

import app.di3.ExecutorsModule;
import app.util.NotificationHelper;

public final class DocumentJobProviderFactory implements dagger.internal.Factory<Job> {
  private final JobModule jobModule;

  private final javax.inject.Provider<DocumentDataRepository> repository;

  private final javax.inject.Provider<ExecutorsModule> schedulers;

  private final javax.inject.Provider<NotificationHelper> notificationHelper;

  public DocumentJobProviderFactory(JobModule jobModule,
      javax.inject.Provider<DocumentDataRepository> repository, javax.inject.Provider<ExecutorsModule> schedulers,
      javax.inject.Provider<NotificationHelper> notificationHelper) {
    this.jobModule = jobModule;
    this.repository = repository;
    this.schedulers = schedulers;
    this.notificationHelper = notificationHelper;
  }

  @Override
  public Job get() {
    // Dependencies are resolved on every call, and JobModule constructs a new SendDocumentJob each
    // time, so two get() calls never return the same job.
    return proxyProvideDocumentJob(jobModule, repository.get(), schedulers.get(), notificationHelper.get());
  }

  public static DocumentJobProviderFactory create(JobModule jobModule,
      javax.inject.Provider<DocumentDataRepository> repository, javax.inject.Provider<ExecutorsModule> schedulers,
      javax.inject.Provider<NotificationHelper> notificationHelper) {
    return new DocumentJobProviderFactory(jobModule, repository, schedulers, notificationHelper);
  }

  public static Job proxyProvideDocumentJob(JobModule instance,
      DocumentDataRepository repository, ExecutorsModule schedulers,
      NotificationHelper notificationHelper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDocumentJob(repository, schedulers, notificationHelper));
  }
}
