package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.DeleteParametersEvent;

import app.observers.l_2;
import app.usecase.UseCase;
import pa.h_2;

public class DeleteEventUseCase extends UseCase<DeleteParametersEvent, Boolean> {

    private final EventDataSource dataSource;

    public DeleteEventUseCase(EventRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");
    }

    /**
     * Emits the Boolean from deleteEvent unchanged; this layer adds no interpretation of true or
     * false.
     */
    @Override
    protected l_2<Boolean> buildUseCase(DeleteParametersEvent params) {

        return dataSource.deleteEvent(params);
    }
}
