package usecases;

import app.usecase.UseCase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.parameter.cio.UpdateUserParametersCIO;

import pa.h_2;

import wn.e0_2;

import app.observers.l_2;

/**
 * Use case that passes UpdateUserParametersCIO to updateCustomerCIO and returns that stream
 * unchanged.
 */
public class UpdateUserUseCase extends UseCase<UpdateUserParametersCIO, e0_2> {

    private final UserDataSource dataSource;

    public UpdateUserUseCase(final UserRepository dataSource) {
        this.dataSource = h_2.j(dataSource, "dataSource cannot be null");
    }

    @Override
    protected l_2<e0_2> execute(final UpdateUserParametersCIO parameters) {
        return dataSource.updateCustomerCIO(parameters);
    }
}
