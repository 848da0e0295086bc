package app.event.usecase;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.GetEventsListParameters;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Wraps one data call: params go to getListCache unchanged and its Observable result is returned without
 * mapping or extra checks.
 */
public class GetEventsListUseCase extends UseCase<GetEventsListParameters, List<Event>> {

    private final EventDataSource dataSource;

    public GetEventsListUseCase(EventRepository repository) {
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<List<Event>> buildUseCase(GetEventsListParameters params) {

        return dataSource.getListCache(params);
    }
}
