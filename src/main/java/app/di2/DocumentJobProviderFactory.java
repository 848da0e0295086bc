package app.di2;

import com.evernote.android.job.Job;
import com.evveria.app.data.document.DocumentDataRepository;

import app.di3.ExecutorsModule;
import app.util.NotificationHelper;

/**
 * Holds the JobModule instance because provideDocumentJob is not static. Every get() resolves the
 * repository, the schedulers and the notification helper. It then returns a new SendDocumentJob,
 * so no two jobs share an instance.
 */
public final class DocumentJobProviderFactory implements wk.d_2<Job> {
  private final JobModule jobModule;

  private final cm.a_2<DocumentDataRepository> repository;

  private final cm.a_2<ExecutorsModule> schedulers;

  private final cm.a_2<NotificationHelper> notificationHelper;

  public DocumentJobProviderFactory(JobModule jobModule,
      cm.a_2<DocumentDataRepository> repository, cm.a_2<ExecutorsModule> schedulers,
      cm.a_2<NotificationHelper> notificationHelper) {
    this.jobModule = jobModule;
    this.repository = repository;
    this.schedulers = schedulers;
    this.notificationHelper = notificationHelper;
  }

  @Override
  public Job get() {
    return proxyProvideDocumentJob(jobModule, repository.get(), schedulers.get(), notificationHelper.get());
  }

  public static DocumentJobProviderFactory create(JobModule jobModule,
      cm.a_2<DocumentDataRepository> repository, cm.a_2<ExecutorsModule> schedulers,
      cm.a_2<NotificationHelper> notificationHelper) {
    return new DocumentJobProviderFactory(jobModule, repository, schedulers, notificationHelper);
  }

  public static Job proxyProvideDocumentJob(JobModule instance,
      DocumentDataRepository repository, ExecutorsModule schedulers,
      NotificationHelper notificationHelper) {
    return wk.g_2.e(instance.provideDocumentJob(repository, schedulers, notificationHelper));
  }
}
