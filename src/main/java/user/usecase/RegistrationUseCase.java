/*
 * Turns the user data source's register call into a use case. The constructor rejects a null
 * repository through Guava's checkNotNull with a NullPointerException. buildUseCase passes the
 * parameters straight to register and returns its Observable unchanged.
 */
package user.usecase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.parameter.RegistrationParameters;
import com.evveria.app.data.user.response.RegistrationResponse;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class RegistrationUseCase extends UseCase<RegistrationParameters, RegistrationResponse> {

    private final UserDataSource dataSource;

    public RegistrationUseCase(UserRepository dataSource) {
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<RegistrationResponse> buildUseCase(RegistrationParameters parameters) {
        return dataSource.register(parameters);
    }
}
