/*
 * Sends a PostParameterCreateFamily to the data source's updateFamily and returns its Observable
 * of Family. CreateFamily takes the same parameter type but calls createFamily, so the class
 * chosen decides which call is made.
 */
package family;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.parameter.PostParameterCreateFamily;

public class UpdateFamily extends UseCase<PostParameterCreateFamily, Family> {

    private final UserDataSource dataSource;


    public UpdateFamily(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<Family> buildUseCase(PostParameterCreateFamily request) {
        return dataSource.updateFamily(request);
    }
}
