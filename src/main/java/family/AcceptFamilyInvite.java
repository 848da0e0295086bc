/*
 * Turns a phone string into the Observable from the data source's acceptFamilyInvite call, adding
 * no mapping or threading of its own.
 */
package family;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.response.SendInvitationResponse;

public class AcceptFamilyInvite extends UseCase<String, SendInvitationResponse> {

    private final UserDataSource dataSource;

    public AcceptFamilyInvite(UserRepository dataSource) {

        // Guava's checkNotNull throws NullPointerException with this message, so a null repository
        // fails at construction instead of when the use case runs.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<SendInvitationResponse> buildUseCase(String phone) {
        return dataSource.acceptFamilyInvite(phone);
    }
}
