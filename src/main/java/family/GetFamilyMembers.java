/*
 * Returns the Observable of MemberFamily lists that the data source's getFamilyMembers produces
 * for the given id string; the constructor stores the repository after a Guava null check.
 */
package family;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.MemberFamily;

import java.util.List;

public class GetFamilyMembers extends UseCase<String, List<MemberFamily>> {

    private final UserDataSource dataSource;


    public GetFamilyMembers(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }
    @Override
    protected io.reactivex.Observable<List<MemberFamily>> buildUseCase(String familyId) {
        return dataSource.getFamilyMembers(familyId);
    }
}
