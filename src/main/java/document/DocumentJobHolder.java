/*
 * Keeps the JobManager given to its constructor in a private final field.
 */
package document;

import com.evernote.android.job.JobManager;

public class DocumentJobHolder {

    private final JobManager jobManager;

    public DocumentJobHolder(JobManager jobManager) {
        this.jobManager = jobManager;
    }
}
