package app.tour

import android.util.Log
import app.event.upload.UploadEventFilesService.Callback
import app.tour.RxSchedulers.applySchedulers
import com.evveria.app.data.event.model.File
import com.evveria.app.data.event.parameter.PostParametersUploadEventFiles
import io.reactivex.disposables.CompositeDisposable
import uploads.UploadEventFilesUseCase

open class UploadEventFilesService(private val uploadFileUseCase: UploadEventFilesUseCase) : BaseViewModel() {

    private val disposables = CompositeDisposable()
    private var callback: Callback? = null
    private val tag = "UploadEventFilesService"
    private val pendingFiles = ArrayList<File>()
    private val uploadedFiles = ArrayList<File>()
    private val maxAttempts = 3

    fun enqueueFiles(files: List<File>, isUpdateFuture: Boolean) {
        pendingFiles.addAll(files)
        uploadNext(isUpdateFuture)
    }

    private fun uploadNext(isUpdateFuture : Boolean) {
        // Empty queue: clear subscriptions and tell the callback, if set.
        val pendingFile = peekPendingFile() ?: run {
            disposables.clear()
            callback?.onQueueEmpty()
            return
        }
        // The head is taken off before uploading, so each queued file is handled once.
        removePendingFile(pendingFile)
        // Only a negative status is uploaded; other files are skipped.
        if (pendingFile.status < 0) {
            startUpload(pendingFile,isUpdateFuture)
        } else uploadNext(isUpdateFuture)
    }

    private fun peekPendingFile(): File? {
        if (pendingFiles.size > 0) {
            return pendingFiles[0]
        }
        return null
    }

    private fun removeUpdatedFile(file: File) {
        if(uploadedFiles.size > 0) {
            uploadedFiles.remove(file)
        }
    }

    private fun removePendingFile(file: File) {
        if (pendingFiles.size > 0) {
            pendingFiles.remove(file)
        }
    }

    private fun startUpload(pendingFile: File, isUpdateFuture: Boolean) {
        // Stays here until its upload succeeds; a failed upload leaves it in.
        uploadedFiles.add(pendingFile)
        Log.d("EventId","lvUpdatedFiles ${pendingFile.eventId}")
        Log.d("EventId","lvUpdatedFiles ${pendingFile.id}")

        val uploadFile: File = pendingFile
        val singleFile = PostParametersUploadEventFiles.Builder()
            .files(uploadFile)
            .isUpdateFuture(isUpdateFuture)
            .build()

        Log.d(" params ","startUpload $singleFile")

        val uploadObservable = applySchedulers(uploadFileUseCase.execute(singleFile))
        // Uploads run one after another: the next starts only from this result.
        disposables.add(uploadObservable.subscribe({
            removeUpdatedFile(pendingFile)
            uploadNext(isUpdateFuture)
        }, {
           // A failure is not retried; the queue moves on.
           uploadNext(isUpdateFuture)
            Log.d("Throwable ","startUpload ${it.message}")

        }))
    }

}
