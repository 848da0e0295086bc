/*
 * Turns a PostParameterAddManualParticipantShort into an Observable of EventMember by handing the
 * parameters unchanged to the data source's addManualParticipantShort. The constructor rejects a
 * null repository with a NullPointerException carrying the "dataSource cannot be null" message.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipantShort;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class AddManualParticipantShortUseCase extends UseCase<PostParameterAddManualParticipantShort, EventMember> {

    /**
     * Holds the EventRepository passed in, reached through its EventDataSource type.
     */
    private final EventDataSource dataSource;

    /**
     * dataSource is final and set only here, from Preconditions.checkNotNull's return value, so every build reuses that
     * one instance.
     */
    public AddManualParticipantShortUseCase(EventRepository repository) {
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<EventMember> buildUseCase(PostParameterAddManualParticipantShort params) {

        // Params go through as given, and the Observable comes back with no mapping.
        return dataSource.addManualParticipantShort(params);
    }
}
