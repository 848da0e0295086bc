/*
 * Dagger factory for DocumentJobHolder: get() takes a JobManager from the provider and passes it
 * to provide, which builds a new holder on each call.
 */
package document;

import com.evernote.android.job.JobManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DocumentJobHolderFactory implements Factory<DocumentJobHolder> {
  private final Provider<JobManager> jobManagerProvider;

  public DocumentJobHolderFactory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  public static DocumentJobHolderFactory create(Provider<JobManager> jobManagerProvider) {
    return new DocumentJobHolderFactory(jobManagerProvider);
  }

  /**
   * Builds a holder directly when a JobManager is already at hand, without going through a
   * provider.
   */
  public static DocumentJobHolder provide(JobManager jobManager) {
    return new DocumentJobHolder(jobManager);
  }

  @Override
  public DocumentJobHolder get() {
    return provide(jobManagerProvider.get());
  }
}
