/*
 * Hands PostParametersCreateEvent unchanged to the data source's createEvent and returns its
 * Observable of Event, keeping no state between builds.
 */
package app.event.usecase;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.PostParametersCreateEvent;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class CreateEventUseCase extends UseCase<PostParametersCreateEvent, Event> {

    private final EventDataSource dataSource;

    public CreateEventUseCase(EventRepository repository) {
        // checkNotNull returns the repository itself when it is non-null, and throws
        // NullPointerException with this message otherwise.
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<Event> buildUseCase(PostParametersCreateEvent params) {

        return dataSource.createEvent(params);
    }
}
