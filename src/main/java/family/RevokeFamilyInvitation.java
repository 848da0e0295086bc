/*
 * Passes a RevokeInvitationToFamilyParameter to the data source's revokeInvitationToFamily and
 * returns its Observable of MemberFamily unchanged.
 */
package family;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.parameter.RevokeInvitationToFamilyParameter;

public class RevokeFamilyInvitation extends UseCase<RevokeInvitationToFamilyParameter, MemberFamily> {

    private final UserDataSource dataSource;


    public RevokeFamilyInvitation(UserRepository dataSource) {
        // The repository is taken as UserRepository but kept as UserDataSource, so only
        // UserDataSource methods are used from this class; a null argument throws
        // NullPointerException here.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<MemberFamily> buildUseCase(RevokeInvitationToFamilyParameter sendInvitationRevokeFamilyRequest) {
        return dataSource.revokeInvitationToFamily(sendInvitationRevokeFamilyRequest);
    }
}
