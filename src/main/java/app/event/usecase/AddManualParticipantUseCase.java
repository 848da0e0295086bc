/*
 * Forwards PostParameterAddManualParticipant to the data source's addManualParticipant and returns
 * the resulting Observable of EventMember without transforming it.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipant;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class AddManualParticipantUseCase extends UseCase<PostParameterAddManualParticipant, EventMember> {

    private final EventDataSource dataSource;

    public AddManualParticipantUseCase(EventRepository repository) {
        // Guava's checkNotNull throws NullPointerException with this message on a null repository
        // and otherwise returns it, so the final field is never null.
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<EventMember> buildUseCase(PostParameterAddManualParticipant params) {

        return dataSource.addManualParticipant(params);
    }
}
