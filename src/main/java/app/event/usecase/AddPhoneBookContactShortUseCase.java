package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterAddPhoneBookContactShort;

import app.observers.l_2;
import app.usecase.UseCase;
import pa.h_2;

public class AddPhoneBookContactShortUseCase extends UseCase<PostParameterAddPhoneBookContactShort, EventMember> {

    private final EventDataSource dataSource;

    /**
     * The final dataSource comes from h_2.j applied to the repository and is never reassigned
     * after construction.
     */
    public AddPhoneBookContactShortUseCase(EventRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");
    }

    @Override
    protected l_2<EventMember> buildUseCase(PostParameterAddPhoneBookContactShort params) {

        return dataSource.addPhoneBookContactShort(params);
    }
}
