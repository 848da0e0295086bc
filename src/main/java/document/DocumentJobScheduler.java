/*
 * Queues a document send. The four strings become a SendDocumentJob request, and the JobManager
 * runs it later once the request's timing and network rules are met.
 */
package document;

import com.evernote.android.job.JobManager;

public class DocumentJobScheduler {
    private final JobManager jobManager;

    public DocumentJobScheduler(JobManager jobManager) {
        this.jobManager = jobManager;
    }

    public void scheduleSendDocument(final String name,
                                     final String groupId,
                                     final String file,
                                     final String fileMarked) {
        jobManager.schedule(SendDocumentJob.buildJobRequest(name, groupId, file, fileMarked));
    }

}
