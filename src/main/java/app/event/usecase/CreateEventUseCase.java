package app.event.usecase;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.PostParametersCreateEvent;

import app.observers.l_2;
import app.usecase.UseCase;
import pa.h_2;

public class CreateEventUseCase extends UseCase<PostParametersCreateEvent, Event> {

    private final EventDataSource dataSource;

    public CreateEventUseCase(EventRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");
    }

    /**
     * Create params go to createEvent unchanged; the emitted Event is whatever the data source
     * returns, with no local mapping.
     */
    @Override
    protected l_2<Event> buildUseCase(PostParametersCreateEvent params) {

        return dataSource.createEvent(params);
    }
}
