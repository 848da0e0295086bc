/*
 * Use case that sends PostParameterCIO values to trackEventToCIO on the user data source and
 * returns its ResponseBody Observable unchanged. Guava's checkNotNull rejects a null repository at
 * construction with a NullPointerException, so buildUseCase can use it without checks.
 */
package usecases;

import app.usecase.UseCase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.parameter.cio.PostParameterCIO;

import com.google.common.base.Preconditions;

import okhttp3.ResponseBody;

import io.reactivex.Observable;

public class TrackEventUseCase extends UseCase<PostParameterCIO, ResponseBody> {

    private final UserDataSource dataSource;

    public TrackEventUseCase(final UserRepository dataSource) {
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<ResponseBody> buildUseCase(final PostParameterCIO parameters) {
        return dataSource.trackEventToCIO(parameters);
    }
}
