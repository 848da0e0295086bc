/*
 * Uploads a document scan through DocumentDataRepository and reports to the fragment through
 * one-shot events. The uploading event turns true when the subscription starts and false on
 * failure. The document event carries the uploaded Document, and errorMessage carries the failure
 * text. Every subscription is added to a CompositeDisposable held by the instance.
 */
package documentdetails;

import androidx.lifecycle.ViewModel;

import app.di3.ExecutorsModule;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.util.ImageHelper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.parameters.PostParameterSendDocumentScan;
import io.reactivex.functions.Consumer;
import com.evveria.app.data.document.DocumentDataRepository;

import java.util.ArrayList;

public class DocumentDetailsViewModel extends ViewModel {
    private final SingleLiveEvent<Boolean> uploading = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<Document> document = new SingleLiveEvent<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final DocumentDataRepository documentRepository;
    private final ImageHelper fileManager;
    private final ExecutorsModule schedulers;
    private final SingleLiveEvent<ArrayList<String>> selectedGroups = new SingleLiveEvent<>();

    public DocumentDetailsViewModel(
        ExecutorsModule schedulers,
        DocumentDataRepository documentRepository,
        ImageHelper fileManager) {
        this.schedulers = schedulers;
        this.documentRepository = documentRepository;
        this.fileManager = fileManager;
    }


    private Consumer<Document> documentConsumer() {
        return this::onDocumentUploaded;
    }

    private Consumer<Throwable> errorConsumer() {
        return this::onUploadError;
    }

    /**
     * On success uploading stays true, and the fragment reacts to the document event by navigating
     * away. The camera folder path is then passed to fileManager.deleteImageFile.
     */
    private void onDocumentUploaded(final Document document) {
        this.document.setValue(document);
        fileManager.deleteImageFile("Evveria/camera/");
    }

    private void onUploadError(final Throwable throwable) {
        // ApiError.from turns any Throwable into a message; resetting uploading to false makes the
        // fragment rebuild its menu.
        final ApiError error = ApiError.from(throwable);
        errorMessage.setValue(error.getMessage());
        uploading.setValue(false);
    }


    private void onUploadStarted(final Disposable disposable) {
        uploading.setValue(true);
    }

    private Consumer<Disposable> startedConsumer() {
        return this::onUploadStarted;
    }

    /**
     * These getters are package-private and are observed by DocumentDetailsFragment.
     */
    SingleLiveEvent<Boolean> getUploading() {
        return uploading;
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    SingleLiveEvent<Document> getDocument() {
        return document;
    }

    /**
     * Repository work runs on the io threads (provideIoScheduler); results arrive on the Android main
     * scheduler; uploading turns true once subscription starts. Each call starts a separate
     * upload.
     */
    public void upload(final PostParameterSendDocumentScan scanParam) {
        // doOnSubscribe is downstream of subscribeOn, so onUploadStarted runs on the thread that
        // calls upload, not on an io thread.
        disposables.add(
            documentRepository.sendDocumentScan(scanParam)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(startedConsumer())
                .subscribe(documentConsumer(), errorConsumer()));
    }
}
