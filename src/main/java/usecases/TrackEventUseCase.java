package usecases;

import app.usecase.UseCase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.parameter.cio.PostParameterCIO;

import pa.h_2;

import wn.e0_2;

import app.observers.l_2;

/**
 * Use case that passes a PostParameterCIO to trackEventToCIO and returns that stream unchanged.
 */
public class TrackEventUseCase extends UseCase<PostParameterCIO, e0_2> {

    private final UserDataSource dataSource;

    public TrackEventUseCase(final UserRepository dataSource) {
        this.dataSource = h_2.j(dataSource, "dataSource cannot be null");
    }

    @Override
    protected l_2<e0_2> execute(final PostParameterCIO parameters) {
        return dataSource.trackEventToCIO(parameters);
    }
}
