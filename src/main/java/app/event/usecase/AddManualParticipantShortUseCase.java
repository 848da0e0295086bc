package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipantShort;

import app.observers.l_2;
import app.usecase.UseCase;
import pa.h_2;

public class AddManualParticipantShortUseCase extends UseCase<PostParameterAddManualParticipantShort, EventMember> {

    private final EventDataSource dataSource;

    /**
     * dataSource is final and set only here, from h_2.j's return value, so every build reuses that
     * one instance.
     */
    public AddManualParticipantShortUseCase(EventRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");
    }

    /**
     * Params are forwarded to addManualParticipantShort unchanged.
     */
    @Override
    protected l_2<EventMember> buildUseCase(PostParameterAddManualParticipantShort params) {

        return dataSource.addManualParticipantShort(params);
    }
}
