package app.contacts2;

import app.usecase.UseCase;
import app.usecase.UserRequest;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.ContactParticipant;

import java.util.ArrayList;

import pa.h_2;
import app.observers.l_2;

/**
 * The request is ignored. execute only delegates to getUserContacts, and the result type is
 * ArrayList rather than a response wrapper.
 */
public class GetUserContacts extends UseCase<UserRequest, ArrayList<ContactParticipant>> {

    private final UserDataSource userDataSource;

    public GetUserContacts(UserRepository userDataSource) {
        this.userDataSource = h_2.j(userDataSource, "dataSource cannot be null");
    }

    @Override
    protected l_2<ArrayList<ContactParticipant>> execute(UserRequest userRequest) {
        return userDataSource.getUserContacts();
    }
}
