package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.event.parameter.PostParameterCreateEventShare;

import app.observers.l_2;
import app.usecase.UseCase;
import pa.h_2;

import java.util.List;

public class CreateEventShareUseCase extends UseCase<PostParameterCreateEventShare, List<EventShare>> {

    /**
     * Not set by the constructor; it stays null until setEventId is called, and buildUseCase reads
     * whatever value is current then.
     */
    private String eventId;
    private final EventDataSource dataSource;

    public CreateEventShareUseCase(EventRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");
    }


    @Override
    protected l_2<List<EventShare>> buildUseCase(PostParameterCreateEventShare params) {

        // eventId travels separately from params.
        return dataSource.createEventShareList(eventId, params);
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
