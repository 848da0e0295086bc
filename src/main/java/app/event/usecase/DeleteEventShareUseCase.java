/*
 * Removes an event share by passing the stored eventId and a PostParameterCreateEventShare to the
 * data source's deleteEventShare. It returns an Observable of a Retrofit Response with a Void
 * body.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.PostParameterCreateEventShare;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;
import retrofit2.Response;

public class DeleteEventShareUseCase extends UseCase<PostParameterCreateEventShare, Response<Void>> {

    /**
     * Set through setEventId and read when buildUseCase runs; it stays null if never set.
     */
    private String eventId;
    private final EventDataSource dataSource;

    public DeleteEventShareUseCase(EventRepository repository) {
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }


    @Override
    protected Observable<Response<Void>> buildUseCase(PostParameterCreateEventShare params) {

        return dataSource.deleteEventShare(eventId, params);
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
