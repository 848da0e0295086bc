/*
 * Use case that sends UpdateUserParametersCIO values to updateCustomerCIO on the user data source
 * and returns its ResponseBody Observable unchanged. Guava's checkNotNull rejects a null
 * repository at construction with a NullPointerException, so buildUseCase can use it without
 * checks.
 */
package usecases;

import app.usecase.UseCase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.parameter.cio.UpdateUserParametersCIO;

import com.google.common.base.Preconditions;

import okhttp3.ResponseBody;

import io.reactivex.Observable;

public class UpdateUserUseCase extends UseCase<UpdateUserParametersCIO, ResponseBody> {

    private final UserDataSource dataSource;

    public UpdateUserUseCase(final UserRepository dataSource) {
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<ResponseBody> buildUseCase(final UpdateUserParametersCIO parameters) {
        return dataSource.updateCustomerCIO(parameters);
    }
}
