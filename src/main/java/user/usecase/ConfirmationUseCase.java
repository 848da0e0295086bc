/*
 * Turns the user data source's confirm call into a use case. The constructor rejects a null
 * repository through Guava's checkNotNull with a NullPointerException. buildUseCase passes the
 * parameters straight to confirm and returns its Observable unchanged.
 */
package user.usecase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.parameter.ConfirmationParameters;
import com.evveria.app.data.user.response.ConfirmationResponse;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class ConfirmationUseCase extends UseCase<ConfirmationParameters, ConfirmationResponse> {

    private final UserDataSource dataSource;

    public ConfirmationUseCase(UserRepository dataSource) {
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<ConfirmationResponse> buildUseCase(ConfirmationParameters parameters) {
        return dataSource.confirm(parameters);
    }
}
