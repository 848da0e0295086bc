/*
 * Sends PostParametersSubscriptionEvent to the data source's subscribe and returns its Observable
 * of SubscriptionEventResponse. The data source is fixed at construction and shared by every
 * build.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.PostParametersSubscriptionEvent;
import com.evveria.app.data.event.response.SubscriptionEventResponse;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class SubscribeEventUseCase extends UseCase<PostParametersSubscriptionEvent, SubscriptionEventResponse> {

    private final EventDataSource dataSource;

    public SubscribeEventUseCase(EventRepository repository) {
        // A null repository throws NullPointerException here rather than later in buildUseCase.
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<SubscriptionEventResponse> buildUseCase(PostParametersSubscriptionEvent params) {

        return dataSource.subscribe(params);
    }
}
