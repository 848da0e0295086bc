/*
 * Builds an AppJobCreator and fills its creators field, a String-keyed map of Job providers, on
 * every get call. Construction and field injection are separate steps: newInstance only
 * constructs, and JobManagerFieldInjector sets the map afterwards.
 */
package app.di2;

import com.evernote.android.job.Job;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Map;

public final class JobManagerFactory implements Factory<AppJobCreator> {
  private final Provider<Map<String, Provider<Job>>> jobCreatorsProvider;

  public JobManagerFactory(
      Provider<Map<String, Provider<Job>>> jobCreatorsProvider) {
    this.jobCreatorsProvider = jobCreatorsProvider;
  }

  public static JobManagerFactory create(
      Provider<Map<String, Provider<Job>>> jobCreatorsProvider) {
    return new JobManagerFactory(jobCreatorsProvider);
  }

  public static AppJobCreator newInstance() {
    return new AppJobCreator();
  }

  @Override
  public AppJobCreator get() {
    AppJobCreator instance = newInstance();
    // The map is fetched from the provider on each get, so every new instance receives whatever
    // map the provider currently returns.
    JobManagerFieldInjector.injectJobCreators(instance, jobCreatorsProvider.get());
    return instance;
  }
}
