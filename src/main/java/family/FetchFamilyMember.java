/*
 * Fetches one family member by an id string and returns the data source's Observable of
 * Optional<MemberFamily>. Unlike GetFamilyMember, the input is a plain string rather than
 * MemberParameters and the result comes wrapped in Optional.
 */
package family;

import com.evveria.app.data.base.Optional;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.MemberFamily;
import app.usecase.UseCase;

public class FetchFamilyMember extends UseCase<String, Optional<MemberFamily>> {

    private final UserDataSource dataSource;

    public FetchFamilyMember(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }
    @Override
    protected io.reactivex.Observable<Optional<MemberFamily>> buildUseCase(String id) {
        return dataSource.fetchFamilyMember(id);
    }
}
