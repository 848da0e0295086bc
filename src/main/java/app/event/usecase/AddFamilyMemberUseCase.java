package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterAddFamilyMember;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class AddFamilyMemberUseCase extends UseCase<PostParameterAddFamilyMember, EventMember> {

    private final EventDataSource dataSource;

    /**
     * The repository goes through Preconditions.checkNotNull with a message, and that return value, not the raw
     * argument, becomes the final dataSource.
     */
    public AddFamilyMemberUseCase(EventRepository repository) {
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<EventMember> buildUseCase(PostParameterAddFamilyMember params) {

        return dataSource.addFamilyMember(params);
    }
}
