/*
 * Passes an AssociatePhoneParameter straight to associateMemberFamilyPhone on the data source and
 * returns the resulting Observable of MemberFamily; the constructor rejects a null repository.
 */
package family;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.parameter.AssociatePhoneParameter;

public class AssociateMemberFamilyPhone extends UseCase<AssociatePhoneParameter, MemberFamily> {

    private final UserDataSource dataSource;


    public AssociateMemberFamilyPhone(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<MemberFamily> buildUseCase(AssociatePhoneParameter sendMembersOrderRequest) {
        // No check is made on the parameter here; whatever value arrives, null included, is handed
        // to the data source.
        return dataSource.associateMemberFamilyPhone(sendMembersOrderRequest);
    }
}
