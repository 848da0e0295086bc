/*
 * Wraps one repository call as a UseCase. buildUseCase forwards the parameter to changePhoneNumber
 * and returns that Observable as it is, with no threading, mapping or error handling of its own.
 */
package app.account;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.parameter.ChangePhoneNumberParameter;
import com.evveria.app.data.user.response.StatusResponse;

import app.usecase.UseCase;
import io.reactivex.Observable;

/**
 * Asks the server to change the signed-in user's phone number (POST /api/mobile_phone/change/); the
 * server sends an SMS code to the new number, which app/confirmation/ConfirmationCodeFragment validates.
 */
public class ChangePhoneUseCase extends UseCase<ChangePhoneNumberParameter, StatusResponse> {

    private final UserDataSource dataSource;

    public ChangePhoneUseCase(UserRepository dataSource) {
        // Guava's checkNotNull throws NullPointerException with this message, so a missing
        // repository fails at construction instead of on the first request.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<StatusResponse> buildUseCase(ChangePhoneNumberParameter parameter) {
        return dataSource.changePhoneNumber(parameter);
    }
}
