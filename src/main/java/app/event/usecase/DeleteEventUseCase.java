/*
 * Passes DeleteParametersEvent to the data source's deleteEvent and returns its Observable of
 * Boolean as is. The only state is the final data source, set once in the constructor.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.DeleteParametersEvent;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class DeleteEventUseCase extends UseCase<DeleteParametersEvent, Boolean> {

    private final EventDataSource dataSource;

    public DeleteEventUseCase(EventRepository repository) {
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<Boolean> buildUseCase(DeleteParametersEvent params) {

        return dataSource.deleteEvent(params);
    }
}
