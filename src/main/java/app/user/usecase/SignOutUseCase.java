/*
 * Use case that returns the Boolean stream from the repository's singOut.
 */
package app.user.usecase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;

import app.usecase.UseCase;
import app.usecase.UserRequest;
import io.reactivex.Observable;

public class SignOutUseCase extends UseCase<UserRequest, Boolean> {

    private final UserDataSource dataSource;

    /**
     * A null repository throws NullPointerException with this message here, so buildUseCase never
     * sees a null source.
     */
    public SignOutUseCase(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Boolean> buildUseCase(UserRequest param) {
        return this.dataSource.singOut();
    }

}
