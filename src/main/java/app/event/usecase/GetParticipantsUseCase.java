/*
 * Takes a plain String as its parameter and passes it to the data source's getParticipants,
 * returning an Observable list of EventMember.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventMember;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

import java.util.List;

public class GetParticipantsUseCase extends UseCase<String, List<EventMember>> {

    private final EventDataSource dataSource;

    public GetParticipantsUseCase(EventRepository repository) {
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<List<EventMember>> buildUseCase(String params) {

        // The String goes through unchanged, and this class does no checks on it.
        return dataSource.getParticipants(params);
    }
}
