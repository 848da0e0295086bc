/*
 * Background job that uploads a scanned document and shows a notification once the upload returns
 * a document. buildJobRequest packs the name, group and file strings into the request extras. When
 * the job manager later calls onRunJob, parseParameters reads them back and sendDocument runs the
 * upload, blocking the job thread until the stream ends. A send that emits at least one document
 * returns SUCCESS. An error, an empty stream or an interruption returns RESCHEDULE, so the job
 * manager tries again under the backoff rule.
 */
package document;

import android.text.Html;
import android.text.Spanned;

import com.evernote.android.job.JobRequest;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.document.DocumentDataRepository;
import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.parameters.PostParameterSendDocumentScan;

import app.di3.ExecutorsModule;

import app.util.NotificationHelper;

import java.util.concurrent.TimeUnit;

public class SendDocumentJob extends com.evernote.android.job.Job {

    private final DocumentDataRepository documentRepository;
    private final ExecutorsModule schedulers;
    private final NotificationHelper notifier;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public SendDocumentJob(DocumentDataRepository documentRepository,
                           ExecutorsModule schedulers,
                           NotificationHelper notifier) {
        this.documentRepository = documentRepository;
        this.schedulers = schedulers;
        this.notifier = notifier;
    }

    /**
     * Runs on the main scheduler for each emitted document. Only the arrival matters here; the
     * document itself is not read.
     */
    private void onDocumentSent(Document document) {
        showDocumentNotification();
    }

    private boolean sendDocument(PostParameterSendDocumentScan parameter) {
        // The send runs on provideIoScheduler and its result is handled on
        // provideMainScheduler.
        final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        // A one-element array, so the lambda can set the flag. It becomes true as soon as the
        // repository emits any document.
        final boolean[] sent = {false};
        // doOnNext and doFinally sit above observeOn, so they run on the IO thread. The latch
        // therefore opens on success, error or disposal without waiting for the main thread.
        disposables.add(documentRepository.sendDocumentScan(parameter)
                .doOnNext(document -> sent[0] = true)
                .doFinally(done::countDown)
                .observeOn(schedulers.provideMainScheduler())
                .subscribeOn(schedulers.provideIoScheduler())
                .subscribe(this::onDocumentSent, this::logError));
        try {
            // Blocks the job's own thread until the stream has finished in any way.
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and counts the send as failed, which onRunJob turns into
            // RESCHEDULE.
            Thread.currentThread().interrupt();
            return false;
        }
        return sent[0];
    }

    public static JobRequest buildJobRequest(final String name,
                                      final String groupId,
                                      final String file,
                                      final String fileMarked) {

        // These key names must match the ones read in parseParameters.
        com.evernote.android.job.util.support.PersistableBundleCompat extras = new com.evernote.android.job.util.support.PersistableBundleCompat();
        extras.putString("document_name", name);
        extras.putString("document_file", file);
        extras.putString("document_file_marked", fileMarked);
        extras.putString("document_group", groupId);

        // Runs 5 to 10 seconds after scheduling, and only on a connected network. On reschedule
        // the wait starts at 20 seconds and grows exponentially. With requirements enforced, the
        // network rule must hold when the job runs.
        return new JobRequest.Builder("document")
                .setExecutionWindow(TimeUnit.SECONDS.toMillis(5),
                        TimeUnit.SECONDS.toMillis(10))
                .setBackoffCriteria(TimeUnit.SECONDS.toMillis(20), JobRequest.BackoffPolicy.EXPONENTIAL)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setExtras(extras)
                .setRequirementsEnforced(true)
                .build();
    }

    private void logError(final Throwable throwable) {
        // Send errors arrive here and are only recorded with Crashlytics. The retry comes from the
        // sent flag staying false in sendDocument.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    private PostParameterSendDocumentScan parseParameters(com.evernote.android.job.util.support.PersistableBundleCompat params) {
        // A missing key gives an empty string instead of null.
        String name = params.getString("document_name", "");
        String file = params.getString("document_file", "");
        String fileMarked = params.getString("document_file_marked", "");
        String group = params.getString("document_group", "");

        return PostParameterSendDocumentScan.Builder.aBuilder()
                .name(name)
                .fileMarked(fileMarked)
                .groupId(group)
                .file(file)
                .build();
    }

    private void showDocumentNotification() {
        // Html.fromHtml turns the markup in the string resource into styled text for the notifier.
        Spanned message = Html.fromHtml(getContext().getString(R.string.we_receive_document_notification));
        notifier.showDocumentNotification(message);
    }

    @Override
    protected Result onRunJob(Params params) {
        boolean result = sendDocument(parseParameters(params.getExtras()));
        // false stands for an error, an empty stream and an interruption alike.
        return result ? Result.SUCCESS : Result.RESCHEDULE;
    }
}
