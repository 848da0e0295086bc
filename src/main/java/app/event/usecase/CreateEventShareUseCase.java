/*
 * Creates event shares by passing the stored eventId and a PostParameterCreateEventShare to the
 * data source's createEventShareList, returning an Observable of the share list. The event id is
 * held as mutable state, separate from the parameters.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.event.parameter.PostParameterCreateEventShare;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

import java.util.List;

public class CreateEventShareUseCase extends UseCase<PostParameterCreateEventShare, List<EventShare>> {

    /**
     * Null until setEventId is called; buildUseCase reads it at build time, so set it first.
     */
    private String eventId;
    private final EventDataSource dataSource;

    public CreateEventShareUseCase(EventRepository repository) {
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }


    @Override
    protected Observable<List<EventShare>> buildUseCase(PostParameterCreateEventShare params) {

        return dataSource.createEventShareList(eventId, params);
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
