/*
 * Use case that turns PostParametersInvite into a ResponseInvite stream by passing them to the
 * repository's inviteToApp.
 */
package app.user.usecase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.parameter.PostParametersInvite;
import com.evveria.app.data.user.response.ResponseInvite;

import app.usecase.UseCase;
import io.reactivex.Observable;

public class InviteToAppUseCase extends UseCase<PostParametersInvite, ResponseInvite> {

    private final UserDataSource dataSource;

    /**
     * A null repository throws NullPointerException with this message here, so buildUseCase never
     * sees a null source.
     */
    public InviteToAppUseCase(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<ResponseInvite> buildUseCase(PostParametersInvite params) {
        return dataSource.inviteToApp(params);
    }

}
