/*
 * Deletes event files one at a time. startDeleting appends files to a wait queue that all
 * instances share through static fields. checkWaitQueue then takes the head of that queue, moves
 * it into the deleting queue and asks the repository to delete it; the request runs on the IO
 * scheduler and its result is handled on the main scheduler. A success or a ProtocolException
 * drops the file from the deleting queue and starts the next one, and onQueueEmpty runs once the
 * wait queue is empty. Any other error stops the chain with the file still in the deleting queue.
 */
package app.event.upload;

import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;

import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.model.File;
import com.evveria.app.data.event.parameter.DeleteFileParam;

import app.di3.ExecutorsModule;

import io.reactivex.functions.Consumer;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

public class DeleteEventFilesService {

    /**
     * Package-private so that DeleteEventFilesServiceInjector can set these fields; both must be
     * set before startDeleting runs.
     */
    ExecutorsModule scheduler;
    EventRepository eventRepository;
    /**
     * Holds every delete subscription started by this instance.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static, so every instance and every call to startDeleting shares these two lists.
     */
    private static ArrayList<File> waitQueue = new ArrayList<>();
    private static ArrayList<File> deletingQueue = new ArrayList<>();

    private static int retryLimit = 3;
    private Callback callback;

    private void checkWaitQueue(boolean updateFutureEvents) {
        Log.d(" checkWaitQueue ", "getLocalFiles " + waitQueue.size());
        File mF = getNextWaitingFile();
        Log.d(" checkWaitQueue ", "getLocalFiles " + mF);
        if (mF != null) {
            // The file is taken off the wait queue before its request starts, so the next
            // checkWaitQueue call moves on to a different file.
            removeFromWaitQueue(mF);
            deleteFile(mF,updateFutureEvents);
        } else {
            // Runs right away if startDeleting got an empty list: the wait queue has no head, so
            // the callback fires without any request being made.
            callback.onQueueEmpty();
        }
    }

    private void deleteFile(File file, boolean updateFutureEvents) {
        // Records the file as in flight until its success or ProtocolException handler removes it.
        deletingQueue.add(file);
        Log.d(" uploadFile ", "getLocalFiles " + deletingQueue.size());
        // The request carries the file id, its event id and the future-events flag that is passed
        // along the whole chain.
        DeleteFileParam params = DeleteFileParam.newBuilder().file(file.getId()).event(file.getEventId()).isUpdateFuture(updateFutureEvents).build();
        disposables.add(
                eventRepository.deleteEventFile(params)
                        .subscribeOn(scheduler.provideIoScheduler())
                        .observeOn(scheduler.provideMainScheduler())
                        .subscribe(createDeleteCallback(file,updateFutureEvents), throwable -> onDeleteError(file,updateFutureEvents,throwable)));
    }

    private Consumer<Boolean> createDeleteCallback(File file, boolean updateFutureEvents) {
        // The Boolean result is passed on but does not change the flow; any emitted value moves
        // the queue to the next file.
        return success -> onDeleteSuccess(file,updateFutureEvents,success);
    }

    private Consumer<Throwable> createErrorCallback() {
        return throwable -> {
            logError(throwable);
        };
    }

    private File getNextWaitingFile() {
        // Returns the first waiting file, or null when the list is empty.
        return waitQueue != null && waitQueue.size() > 0 ? waitQueue.get(0) : null;
    }

    private void onDeleteError(File file, boolean updateFutureEvents, Throwable throwable) {
        // Only a ProtocolException lets the queue move on to the next file
        if (throwable instanceof ProtocolException) {
            // The file leaves the deleting queue before the next one starts, as on success.
            removeFromDeletingQueue(file);
            checkWaitQueue(updateFutureEvents);
        } else {
            createErrorCallback();
        }
    }

    private void onDeleteSuccess(File file, boolean updateFutureEvents, Boolean response) {
        // Each success removes the finished file and triggers exactly one new checkWaitQueue call,
        // which keeps deletions sequential within one chain.
        removeFromDeletingQueue(file);
        checkWaitQueue(updateFutureEvents);
    }


    private static void logError(Throwable throwable) {
        Log.d("error", "UploadEventFilesService: " + throwable.getMessage());
    }

    private void removeFromDeletingQueue(File file) {
        if (deletingQueue != null && deletingQueue.size() > 0) {
            // Removes by File.equals, so the file must still equal the instance that was added.
            deletingQueue.remove(file);
        }
    }

    private void removeFromWaitQueue(File file) {
        if (waitQueue != null && waitQueue.size() > 0) {
            waitQueue.remove(file);
        }
    }

    public void startDeleting(boolean updateFutureEvents, List<File> files, Callback callback){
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
