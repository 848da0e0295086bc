/*
 * Use case whose User stream for a UserRequest comes straight from the repository's refreshUser.
 */
package app.user.usecase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.User;

import app.usecase.UseCase;
import app.usecase.UserRequest;
import io.reactivex.Observable;

public class RefreshUserUseCase extends UseCase<UserRequest, User> {

    private final UserDataSource dataSource;

    /**
     * A null repository throws NullPointerException with this message here, so buildUseCase never
     * sees a null source.
     */
    public RefreshUserUseCase(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<User> buildUseCase(UserRequest param) {
        return this.dataSource.refreshUser(param);
    }

}
