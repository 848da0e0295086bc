/*
 * Sends PostParameterDeleteParticipant to the data source's deleteParticipant and returns the
 * Observable of DeleteParticipantResponse it yields, without mapping.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.PostParameterDeleteParticipant;
import com.evveria.app.data.event.response.DeleteParticipantResponse;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class DeleteParticipantUseCase extends UseCase<PostParameterDeleteParticipant, DeleteParticipantResponse> {

    private final EventDataSource dataSource;

    public DeleteParticipantUseCase(EventRepository repository) {
        // Fails at once with NullPointerException if no repository is given, so buildUseCase never
        // runs against a null data source.
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<DeleteParticipantResponse> buildUseCase(PostParameterDeleteParticipant params) {

        return dataSource.deleteParticipant(params);
    }
}
