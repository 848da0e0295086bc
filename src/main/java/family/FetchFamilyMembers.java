/*
 * Returns the data source's fetchFamilyMembers Observable, which carries a List of MemberFamily,
 * for a string argument; GetFamilyMembers has the same types but calls getFamilyMembers.
 */
package family;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.MemberFamily;

import java.util.List;

public class FetchFamilyMembers extends UseCase<String, List<MemberFamily>> {

    private final UserDataSource dataSource;

    public FetchFamilyMembers(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }
    @Override
    protected io.reactivex.Observable<List<MemberFamily>> buildUseCase(String userId) {
        return dataSource.fetchFamilyMembers(userId);
    }
}
