package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterAddFamilyMember;

import app.observers.l_2;
import app.usecase.UseCase;
import pa.h_2;

public class AddFamilyMemberUseCase extends UseCase<PostParameterAddFamilyMember, EventMember> {

    private final EventDataSource dataSource;

    /**
     * The repository goes through h_2.j with a message, and that return value, not the raw
     * argument, becomes the final dataSource.
     */
    public AddFamilyMemberUseCase(EventRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");
    }

    @Override
    protected l_2<EventMember> buildUseCase(PostParameterAddFamilyMember params) {

        return dataSource.addFamilyMember(params);
    }
}
