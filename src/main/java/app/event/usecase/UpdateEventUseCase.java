/*
 * Forwards PostParameterEditEvent to the data source's updateEvent and returns its Observable of
 * Event unchanged.
 */
package app.event.usecase;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.PostParameterEditEvent;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class UpdateEventUseCase extends UseCase<PostParameterEditEvent, Event> {

    private final EventDataSource dataSource;

    public UpdateEventUseCase(EventRepository repository) {
        // The repository passes through Guava's checkNotNull, so construction fails with
        // NullPointerException on null, and the field is set only once.
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<Event> buildUseCase(PostParameterEditEvent params) {

        return dataSource.updateEvent(params);
    }
}
