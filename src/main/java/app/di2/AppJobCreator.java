/*
 * Turns a job tag into a Job for the job library by looking up a provider in an injected map, one
 * provider per tag.
 */
package app.di2;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import java.util.Map;

public class AppJobCreator implements JobCreator {

  // Job providers keyed by job tag
  Map<String, javax.inject.Provider<Job>> creators;

  AppJobCreator() {
  }

  @Override
  public Job create(String tag) {
    javax.inject.Provider<Job> provider = creators.get(tag);
    // An unknown tag yields null, which tells the library this creator does not handle it;
    // creators must be assigned before this runs, since the constructor leaves it null.
    return provider != null ? provider.get() : null;
  }
}
