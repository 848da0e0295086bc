/*
 * Builds the two job-related objects: a new SendDocumentJob from its three collaborators, and the
 * library's JobManager with AppJobCreator registered.
 */
package app.di2;

import android.app.Application;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evveria.app.data.document.DocumentDataRepository;

import app.di3.ExecutorsModule;
import app.util.NotificationHelper;
import document.SendDocumentJob;

public class JobModule {

  Job provideDocumentJob(DocumentDataRepository repository,
                         ExecutorsModule schedulers, NotificationHelper notificationHelper) {
    return new SendDocumentJob(repository, schedulers, notificationHelper);
  }

  JobManager provideJobManager(Application application, AppJobCreator jobCreator) {
    // The manager is created and given the creator before instance() is called on the next line,
    // so the manager returned is the one just set up with AppJobCreator.
    JobManager.create(application).addJobCreator(jobCreator);
    return JobManager.instance();
  }
}
