/*
 * Use case that ignores its UserRequest and returns the data source's getUserContacts stream,
 * typed as an ArrayList of ContactParticipant.
 */
package app.contacts2;

import app.usecase.UseCase;
import app.usecase.UserRequest;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.ContactParticipant;

import java.util.ArrayList;

import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class GetUserContacts extends UseCase<UserRequest, ArrayList<ContactParticipant>> {

    private final UserDataSource userDataSource;

    public GetUserContacts(UserRepository userDataSource) {
        // Kept as a UserDataSource; Preconditions.checkNotNull throws NullPointerException on
        // null.
        this.userDataSource = Preconditions.checkNotNull(userDataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<ArrayList<ContactParticipant>> buildUseCase(UserRequest userRequest) {
        return userDataSource.getUserContacts();
    }
}
