package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.PostParameterCreateEventShare;

import app.observers.l_2;
import app.usecase.UseCase;
import pa.h_2;
import bp.u_2;

public class DeleteEventShareUseCase extends UseCase<PostParameterCreateEventShare, u_2<Void>> {

    /**
     * Null until setEventId runs; buildUseCase passes the current value alongside params, which
     * use the same type as share creation.
     */
    private String eventId;
    private final EventDataSource dataSource;

    public DeleteEventShareUseCase(EventRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");
    }


    @Override
    protected l_2<u_2<Void>> buildUseCase(PostParameterCreateEventShare params) {

        return dataSource.deleteEventShare(eventId, params);
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
