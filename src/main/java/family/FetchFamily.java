/*
 * Looks up a Family by returning the data source's fetchFamily Observable for a string argument;
 * GetFamily has the same shape but calls getFamily instead.
 */
package family;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.Family;

public class FetchFamily extends UseCase<String, Family> {

    private final UserDataSource dataSource;

    public FetchFamily(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }
    @Override
    protected io.reactivex.Observable<Family> buildUseCase(String userId) {
        return dataSource.fetchFamily(userId);
    }
}
