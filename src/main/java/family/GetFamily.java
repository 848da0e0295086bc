/*
 * Maps an id string to the Observable of Family from the data source's getFamily method; a null
 * repository is rejected by the constructor before any call can be made.
 */
package family;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.Family;

public class GetFamily extends UseCase<String, Family> {

    private final UserDataSource dataSource;

    public GetFamily(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }
    @Override
    protected io.reactivex.Observable<Family> buildUseCase(String id) {
        return dataSource.getFamily(id);
    }
}
