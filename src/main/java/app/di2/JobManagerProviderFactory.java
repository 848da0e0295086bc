package app.di2;

import android.app.Application;

import com.evernote.android.job.JobManager;

/**
 * Holds the JobModule instance because provideJobManager is not static. Each get() repeats the
 * create and register step in JobModule and registers jobCreator again.
 */
public final class JobManagerProviderFactory implements wk.d_2<JobManager> {
  private final JobModule jobModule;

  private final cm.a_2<Application> application;

  private final cm.a_2<AppJobCreator> jobCreator;

  public JobManagerProviderFactory(JobModule jobModule, cm.a_2<Application> application,
      cm.a_2<AppJobCreator> jobCreator) {
    this.jobModule = jobModule;
    this.application = application;
    this.jobCreator = jobCreator;
  }

  @Override
  public JobManager get() {
    return proxyProvideJobManager(jobModule, application.get(), jobCreator.get());
  }

  public static JobManagerProviderFactory create(JobModule jobModule,
      cm.a_2<Application> application, cm.a_2<AppJobCreator> jobCreator) {
    return new JobManagerProviderFactory(jobModule, application, jobCreator);
  }

  public static JobManager proxyProvideJobManager(JobModule instance, Application application,
      AppJobCreator jobCreator) {
    return wk.g_2.e(instance.provideJobManager(application, jobCreator));
  }
}
