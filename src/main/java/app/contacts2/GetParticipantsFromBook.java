package app.contacts2;

import app.usecase.UseCase;
import app.usecase.UserRequest;

import com.evveria.app.data.base.Participant;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;

import java.util.List;

import pa.h_2;
import app.observers.l_2;

/**
 * The request is ignored. execute only delegates to getParticipantsFromBook on the repository
 * given to the constructor.
 */
public class GetParticipantsFromBook extends UseCase<UserRequest, List<Participant>> {

    private final UserDataSource dataSource;

    public GetParticipantsFromBook(UserRepository dataSource) {
        this.dataSource = h_2.j(dataSource, "dataSource cannot be null");
    }

    @Override
    protected l_2<List<Participant>> execute(UserRequest userRequest) {
        return dataSource.getParticipantsFromBook();
    }
}
