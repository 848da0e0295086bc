/*
 * Sends a GetSendActionFamilyInvitation request to the data source's sendActionFamilyInvitation
 * and returns its Observable of ActionInvitationResponse. Both types come from the news data
 * package, while the call itself goes through the user data source.
 */
package family;

import com.evveria.app.data.news.params.GetSendActionFamilyInvitation;
import com.evveria.app.data.news.response.ActionInvitationResponse;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import app.usecase.UseCase;

public class SendActionFamilyInvitation extends UseCase<GetSendActionFamilyInvitation, ActionInvitationResponse> {

    private final UserDataSource dataSource;

    public SendActionFamilyInvitation(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<ActionInvitationResponse> buildUseCase(GetSendActionFamilyInvitation request) {
        return dataSource.sendActionFamilyInvitation(request);
    }
}
