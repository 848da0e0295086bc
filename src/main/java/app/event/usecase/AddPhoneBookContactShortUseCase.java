/*
 * Passes PostParameterAddPhoneBookContactShort unchanged to the data source's
 * addPhoneBookContactShort and returns that Observable of EventMember. Construction fails with
 * NullPointerException when the repository is null, so a built instance always has a data source.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterAddPhoneBookContactShort;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class AddPhoneBookContactShortUseCase extends UseCase<PostParameterAddPhoneBookContactShort, EventMember> {

    private final EventDataSource dataSource;

    /**
     * The final dataSource comes from Preconditions.checkNotNull applied to the repository and is never reassigned
     * after construction.
     */
    public AddPhoneBookContactShortUseCase(EventRepository repository) {
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<EventMember> buildUseCase(PostParameterAddPhoneBookContactShort params) {

        // Params are passed on as given, and the Observable comes back with no mapping.
        return dataSource.addPhoneBookContactShort(params);
    }
}
