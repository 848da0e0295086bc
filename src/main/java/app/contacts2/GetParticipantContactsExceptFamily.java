package app.contacts2;

import app.usecase.UseCase;
import app.usecase.UserRequest;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.response.GetContactResponse;

import pa.h_2;
import app.observers.l_2;

/**
 * The request is ignored. execute only delegates to getParticipantContactsExceptFamily on the
 * repository given to the constructor.
 */
public class GetParticipantContactsExceptFamily extends UseCase<UserRequest, GetContactResponse> {

    private final UserDataSource dataSource;

    public GetParticipantContactsExceptFamily(UserRepository dataSource) {
        this.dataSource = h_2.j(dataSource, "dataSource cannot be null");
    }

    @Override
    protected l_2<GetContactResponse> execute(UserRequest userRequest) {
        return dataSource.getParticipantContactsExceptFamily();
    }
}
