/*
 * Retrieves a single MemberFamily by handing a MemberParameters object to the data source's
 * getFamilyMember and returning its Observable, with no change to the request or the result.
 */
package family;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.parameter.MemberParameters;
import app.usecase.UseCase;

public class GetFamilyMember extends UseCase<MemberParameters, MemberFamily> {

    private final UserDataSource dataSource;

    public GetFamilyMember(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<MemberFamily> buildUseCase(MemberParameters getMemberFamilyRequest) {
        return dataSource.getFamilyMember(getMemberFamilyRequest);
    }
}
