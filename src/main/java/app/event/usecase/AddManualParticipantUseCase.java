package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipant;

import app.observers.l_2;
import app.usecase.UseCase;
import pa.h_2;

/**
 * Differs from AddManualParticipantShortUseCase only in its parameter type and in calling
 * addManualParticipant; both emit an EventMember.
 */
public class AddManualParticipantUseCase extends UseCase<PostParameterAddManualParticipant, EventMember> {

    private final EventDataSource dataSource;

    public AddManualParticipantUseCase(EventRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");
    }

    /**
     * Params are passed through unchanged.
     */
    @Override
    protected l_2<EventMember> buildUseCase(PostParameterAddManualParticipant params) {

        return dataSource.addManualParticipant(params);
    }
}
