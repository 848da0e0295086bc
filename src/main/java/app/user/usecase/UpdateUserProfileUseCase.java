/*
 * Adapts the data source's edit to the UseCase base: buildUseCase passes the profile parameters on
 * unchanged and returns the data source's Observable as is.
 */
package app.user.usecase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.UserProfileParameters;

import app.usecase.UseCase;
import io.reactivex.Observable;

/**
 * Saves the signed-in user's profile (PATCH /api/users/{id}/, multipart with the avatar); the saved
 * user is kept in Realm and emitted.
 */
public class UpdateUserProfileUseCase extends UseCase<UserProfileParameters, User> {

    private final UserDataSource dataSource;

    public UpdateUserProfileUseCase(UserRepository dataSource) {
        // A null repository fails at construction with a NullPointerException carrying this
        // message, not at the first buildUseCase.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<User> buildUseCase(UserProfileParameters parameters) {
        return dataSource.edit(parameters);
    }
}
