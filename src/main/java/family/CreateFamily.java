/*
 * Sends a PostParameterCreateFamily to the data source's createFamily and returns the Observable
 * of Family it gives back; the same parameter type also feeds UpdateFamily in this package.
 */
package family;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.parameter.PostParameterCreateFamily;

public class CreateFamily extends UseCase<PostParameterCreateFamily, Family> {

    private final UserDataSource dataSource;


    public CreateFamily(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<Family> buildUseCase(PostParameterCreateFamily request) {
        return dataSource.createFamily(request);
    }
}
