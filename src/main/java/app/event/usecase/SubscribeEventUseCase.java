package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.PostParametersSubscriptionEvent;
import com.evveria.app.data.event.response.SubscriptionEventResponse;

import app.observers.l_2;
import app.usecase.UseCase;
import pa.h_2;

public class SubscribeEventUseCase extends UseCase<PostParametersSubscriptionEvent, SubscriptionEventResponse> {

    private final EventDataSource dataSource;

    public SubscribeEventUseCase(EventRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");
    }

    /**
     * Holds no per-call state besides the final dataSource; params go to subscribe unchanged and
     * its response is returned.
     */
    @Override
    protected l_2<SubscriptionEventResponse> buildUseCase(PostParametersSubscriptionEvent params) {

        return dataSource.subscribe(params);
    }
}
