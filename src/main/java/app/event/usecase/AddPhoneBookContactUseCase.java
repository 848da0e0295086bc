package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterAddPhoneBookContact;

import app.observers.l_2;
import app.usecase.UseCase;
import pa.h_2;

public class AddPhoneBookContactUseCase extends UseCase<PostParameterAddPhoneBookContact, EventMember> {

    private final EventDataSource dataSource;

    public AddPhoneBookContactUseCase(EventRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");
    }

    /**
     * Forwards params to addPhoneBookContact as-is and returns its EventMember stream; the Short
     * variant calls addPhoneBookContactShort instead.
     */
    @Override
    protected l_2<EventMember> buildUseCase(PostParameterAddPhoneBookContact params) {

        return dataSource.addPhoneBookContact(params);
    }
}
