package document;

import com.evernote.android.job.g_2;

/**
 * Holds only the injected jobManager and exposes nothing else.
 */
public class DocumentJobHolder {

    private final g_2 jobManager;

    public DocumentJobHolder(g_2 jobManager) {
        this.jobManager = jobManager;
    }
}
