/*
 * Use case that passes event-file upload parameters to EventRepository.uploadFilesAndRemoveLocal
 * and returns the resulting Observable of uploaded files.
 */
package uploads;

import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.model.File;
import com.evveria.app.data.event.parameter.PostParametersUploadEventFiles;

import java.util.List;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class UploadEventFilesUseCase extends UseCase<PostParametersUploadEventFiles,List<File>> {

    private final EventRepository repository;

    public UploadEventFilesUseCase(EventRepository repository) {
        // A null repository fails here with a NullPointerException carrying this message, instead
        // of failing at the first upload.
        this.repository = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<List<File>> buildUseCase(PostParametersUploadEventFiles postParameterUploadDocument) {
        return repository.uploadFilesAndRemoveLocal(postParameterUploadDocument);
    }
}
