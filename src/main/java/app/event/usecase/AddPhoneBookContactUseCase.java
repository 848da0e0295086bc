/*
 * Maps PostParameterAddPhoneBookContact straight onto the data source's addPhoneBookContact and
 * returns its Observable of EventMember. The repository given at construction serves as the data
 * source for every build.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterAddPhoneBookContact;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class AddPhoneBookContactUseCase extends UseCase<PostParameterAddPhoneBookContact, EventMember> {

    private final EventDataSource dataSource;

    public AddPhoneBookContactUseCase(EventRepository repository) {
        // A null repository stops construction here with NullPointerException.
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<EventMember> buildUseCase(PostParameterAddPhoneBookContact params) {

        return dataSource.addPhoneBookContact(params);
    }
}
