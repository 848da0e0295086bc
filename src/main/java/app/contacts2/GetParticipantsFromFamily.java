/*
 * Use case that ignores its UserRequest and returns the data source's getParticipantsFromFamily
 * stream, typed as a List of Participant.
 */
package app.contacts2;

import app.usecase.UseCase;
import app.usecase.UserRequest;

import com.evveria.app.data.base.Participant;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;

import java.util.List;

import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class GetParticipantsFromFamily extends UseCase<UserRequest, List<Participant>> {

    private final UserDataSource dataSource;

    public GetParticipantsFromFamily(UserRepository dataSource) {
        // Stored as UserDataSource; a null repository throws NullPointerException at construction.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<List<Participant>> buildUseCase(UserRequest userRequest) {
        return dataSource.getParticipantsFromFamily();
    }
}
