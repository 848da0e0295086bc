/*
 * Writes the given job map straight into AppJobCreator's creators field, replacing any earlier
 * value.
 */
package app.di2;

import com.evernote.android.job.Job;
import javax.inject.Provider;
import java.util.Map;

public final class JobManagerFieldInjector {
  public static void injectJobCreators(AppJobCreator instance,
      Map<String, Provider<Job>> jobCreators) {
    instance.creators = jobCreators;
  }
}
