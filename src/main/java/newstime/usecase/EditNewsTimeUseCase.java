/*
 * Use case that sends its PostParameterEditNewsTime to the data source's editNewsTim and emits the
 * User that stream returns.
 */
package newstime.usecase;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.PostParameterEditNewsTime;

import io.reactivex.Observable;

/**
 * Stores the time up to which the user has seen the news; the server answers with the user.
 */
public class EditNewsTimeUseCase extends UseCase<PostParameterEditNewsTime, User> {

    private final UserDataSource dataSource;

    public EditNewsTimeUseCase(UserRepository dataSource) {
        // A null repository fails here with NullPointerException from Guava's checkNotNull, before
        // any request is made.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<User> buildUseCase(PostParameterEditNewsTime time) {
        return dataSource.editNewsTim(time);
    }
}
