/*
 * Forwards a multiple-share request. buildUseCase hands the parameter to the event data source's
 * createEventMultipleShareList and returns its List<EventShare> Observable unchanged.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.event.parameter.PostParameterCreateEventMultipleShare;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Shares several events with several groups in one request (POST /api/event/shares/).
 */
public class CreateEventMultipleShareUseCase extends UseCase<PostParameterCreateEventMultipleShare, List<EventShare>> {

    private final EventDataSource dataSource;

    public CreateEventMultipleShareUseCase(EventRepository repository) {
        // Guava checks this at construction, so a null repository throws NullPointerException
        // here. The message names dataSource, not repository.
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<List<EventShare>> buildUseCase(PostParameterCreateEventMultipleShare params) {
        return dataSource.createEventMultipleShareList(params);
    }
}
