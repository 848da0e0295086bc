/*
 * Uploads event files one at a time using a wait queue and an uploading queue, both static and so
 * shared across instances. enqueueFiles appends files and calls checkWaitQueue, which takes the
 * head of the wait queue and either uploads it or skips it by recursing to the next file. Each
 * upload runs on the IO scheduler and reports on the main scheduler. On success the local copy is
 * removed through the repository and the next file starts; on error the failure is logged, the
 * file is dropped from the uploading queue and the next file starts. When the wait queue empties,
 * onQueueEmpty runs if a callback was given.
 */
package app.event.upload;

import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;

import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.model.File;
import com.evveria.app.data.event.parameter.PostParametersUploadEventFiles;
import com.evveria.app.data.event.response.UploadResponse;

import app.di3.ExecutorsModule;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UploadEventFilesService {

    /**
     * Package-private so that UploadEventFilesServiceInjector can set these fields before
     * enqueueFiles runs.
     */
    ExecutorsModule scheduler;
    EventRepository eventRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private static ArrayList<File> waitQueue = new ArrayList<>();
    /**
     * Holds files whose upload request is in flight; a file is removed on success or on error.
     */
    private static ArrayList<File> uploadingQueue = new ArrayList<>();

    private static int retryLimit = 3;
    private Callback callback;

    private void checkWaitQueue(boolean updateFutureEvents) {
        Log.d(" checkWaitQueue ", "getLocalFiles " + waitQueue.size());
        File mF = getNextWaitingFile();
        Log.d(" checkWaitQueue ", "getLocalFiles " + mF);
        if (mF != null) {
            removeFromWaitQueue(mF);
            // Only files with a negative status are uploaded, the rest are skipped
            if(mF.getStatus() < 0){
                startUpload(mF, updateFutureEvents);
            }else {
                // Skipped files recurse with no request. For example, with statuses [0, -1] the
                // first file is dropped and the second is uploaded; each skipped file adds one
                // stack frame.
                checkWaitQueue(updateFutureEvents);
            }
        } else {
            // The null check lets enqueueFiles run with no callback.
            if (callback != null){
                callback.onQueueEmpty();
            }
        }
    }

    private void startUpload(File file, boolean updateFutureEvents) {
        uploadingQueue.add(file);
        Log.d("EventId", "lvUpdatedFiles " + file.getEventId());
        Log.d("EventId", "lvUpdatedFiles " + file.getId());
        // Each request carries a single file and the future-events flag.
        PostParametersUploadEventFiles params = new PostParametersUploadEventFiles.Builder().files(file).isUpdateFuture(updateFutureEvents).build();
        Log.d(" params ", "startUpload " + params);
        disposables.add(
                eventRepository.uploadFiles(params)
                        .subscribeOn(scheduler.provideIoScheduler())
                        .observeOn(scheduler.provideMainScheduler())
                        .doOnError(throwable -> logDoOnError(throwable))
                        .subscribe(createUploadCallback(updateFutureEvents), throwable -> {
                            // On failure the file leaves the uploading queue, its local copy
                            // stays, and the queue continues with the next file.
                            createErrorCallback().accept(throwable);
                            removeFromUploadingQueue(file);
                            checkWaitQueue(updateFutureEvents);
                        }));
    }

    private Consumer<UploadResponse> createUploadCallback(boolean updateFutureEvents) {
        // Binds the flag so that the next checkWaitQueue call passes it along unchanged.
        return response -> onUploadResponse(updateFutureEvents, response);
    }

    private Consumer<Boolean> createRemoveCallback(final String fileId) {
        // Only logs the id; nothing else waits for the removal to finish.
        return new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
                Log.d("Remove", "lvUpdatedFiles " + fileId);
            }
        };
    }

    /**
     * Errors are only logged here. startUpload then drops the file from uploadingQueue and
     * moves on to the next file.
     */
    private Consumer<Throwable> createErrorCallback() {
        return throwable -> logUploadError(throwable);
    }

    private File getNextWaitingFile() {
        // Returns the first waiting file, or null when the list is empty.
        return waitQueue != null && waitQueue.size() > 0 ? waitQueue.get(0) : null;
    }

    private void onUploadResponse(boolean updateFutureEvents, UploadResponse response) {
        Log.d(" response ", "startUpload " + response);
        // Uses the file returned in the response, so removal depends on it equalling the instance
        // that was added to uploadingQueue.
        removeFromUploadingQueue(response.getFile());
        // The local removal is a separate subscription, and the next upload starts without waiting
        // for it.
        removeLocalFile(response.getFile().getId());
        checkWaitQueue(updateFutureEvents);
    }

    private static void logUploadError(Throwable throwable) {
        Log.d("Throwable ", "startUpload " + throwable.getMessage());
    }

    private static void logDoOnError(Throwable throwable) {
        Log.d(" doOnError ", "startUpload " + throwable.getMessage());
    }

    private void removeLocalFile(final String file) {
        // Removal runs on the IO scheduler; its errors go only to the shared log callback.
        disposables.add(
                eventRepository.removeLocalFiles(file)
                        .subscribeOn(scheduler.provideIoScheduler())
                        .observeOn(scheduler.provideMainScheduler())
                        .subscribe(createRemoveCallback(file), createErrorCallback()));
    }

    private void removeFromUploadingQueue(File file) {
        if (uploadingQueue != null && uploadingQueue.size() > 0) {
            // Removes by File.equals and does nothing when the list is empty.
            uploadingQueue.remove(file);
        }
    }

    private void removeFromWaitQueue(File file) {
        if (waitQueue != null && waitQueue.size() > 0) {
            waitQueue.remove(file);
        }
    }

    public void enqueueFiles(List<File> files, boolean updateFutureEvents, Callback callback){
        this.callback = callback;
        // New files go after any files already waiting, then processing starts with the current
        // head.
        waitQueue.addAll(files);
        checkWaitQueue(updateFutureEvents);
    }

    public interface Callback {
        void onQueueEmpty();
    }


}
