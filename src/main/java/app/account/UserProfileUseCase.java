/*
 * Only passes the repository up to UpdateUserProfileUseCase, so it behaves exactly like
 * ProfileUpdater, which extends the same class the same way.
 */
package app.account;

import com.evveria.app.data.user.UserRepository;

import app.user.usecase.UpdateUserProfileUseCase;

/**
 * The profile-saving use case (PATCH /api/users/{id}/) under the name app/profile's view model and
 * factory import: the work is UpdateUserProfileUseCase's.
 */
public class UserProfileUseCase extends UpdateUserProfileUseCase {

    public UserProfileUseCase(UserRepository dataSource) {
        super(dataSource);
    }
}
