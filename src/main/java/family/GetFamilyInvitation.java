/*
 * Loads a list of FamilyInvitation objects by calling the data source's getFamilyInvitation, which
 * takes no arguments, and returns that Observable unchanged.
 */
package family;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.FamilyInvitation;
import app.usecase.UseCase;
import app.usecase.UserRequest;

import java.util.List;

public class GetFamilyInvitation extends UseCase<UserRequest, List<FamilyInvitation>> {

    private final UserDataSource dataSource;

    public GetFamilyInvitation(UserRepository dataSource) {
        // A null repository throws NullPointerException with the given message, so this use case
        // cannot be built without a data source.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<List<FamilyInvitation>> buildUseCase(UserRequest sendInvitationFamilyRequest) {
        return dataSource.getFamilyInvitation();
    }
}
