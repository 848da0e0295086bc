/*
 * Dagger factory for the job library's JobManager: get() resolves the Application and the
 * AppJobCreator, then calls provideJobManager on the held JobModule, which registers the creator
 * and returns the shared manager.
 */
package app.di2;

import android.app.Application;

import com.evernote.android.job.JobManager;

public final class JobManagerProviderFactory implements dagger.internal.Factory<JobManager> {
  private final JobModule jobModule;

  private final javax.inject.Provider<Application> application;

  private final javax.inject.Provider<AppJobCreator> jobCreator;

  public JobManagerProviderFactory(JobModule jobModule, javax.inject.Provider<Application> application,
      javax.inject.Provider<AppJobCreator> jobCreator) {
    this.jobModule = jobModule;
    this.application = application;
    this.jobCreator = jobCreator;
  }

  @Override
  public JobManager get() {
    // Every get() runs provideJobManager again, so JobManager.create and addJobCreator are called
    // again with the creator resolved for that call.
    return proxyProvideJobManager(jobModule, application.get(), jobCreator.get());
  }

  public static JobManagerProviderFactory create(JobModule jobModule,
      javax.inject.Provider<Application> application, javax.inject.Provider<AppJobCreator> jobCreator) {
    return new JobManagerProviderFactory(jobModule, application, jobCreator);
  }

  public static JobManager proxyProvideJobManager(JobModule instance, Application application,
      AppJobCreator jobCreator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideJobManager(application, jobCreator));
  }
}
