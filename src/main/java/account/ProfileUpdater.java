/*
 * Declares no behaviour of its own: the constructor hands the repository to
 * UpdateUserProfileUseCase, so any change to that superclass changes this class too.
 */
package account;

import com.evveria.app.data.user.UserRepository;

import app.user.usecase.UpdateUserProfileUseCase;

/**
 * The profile-saving use case (PATCH /api/users/{id}/, here with the Google sync direction) under
 * the name app/calendarsync's view model and factory import: the work is UpdateUserProfileUseCase's.
 */
public class ProfileUpdater extends UpdateUserProfileUseCase {

    public ProfileUpdater(UserRepository dataSource) {
        super(dataSource);
    }
}
