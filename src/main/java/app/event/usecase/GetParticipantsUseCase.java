package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventMember;

import app.observers.l_2;
import app.usecase.UseCase;
import pa.h_2;

import java.util.List;

public class GetParticipantsUseCase extends UseCase<String, List<EventMember>> {

    private final EventDataSource dataSource;

    public GetParticipantsUseCase(EventRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");
    }

    /**
     * The raw String goes straight to getParticipants; null or empty values are not checked at
     * this layer.
     */
    @Override
    protected l_2<List<EventMember>> buildUseCase(String params) {

        return dataSource.getParticipants(params);
    }
}
