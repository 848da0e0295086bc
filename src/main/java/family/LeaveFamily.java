/*
 * Forwards a LeaveFamilyParameter to the data source's leaveFamily and returns the resulting
 * Observable of Family. No check on the request is made in this class; it is passed along as
 * received.
 */
package family;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.parameter.LeaveFamilyParameter;

public class LeaveFamily extends UseCase<LeaveFamilyParameter, Family> {

    private final UserDataSource dataSource;


    public LeaveFamily(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<Family> buildUseCase(LeaveFamilyParameter leaveFamilyRequest) {
        return dataSource.leaveFamily(leaveFamilyRequest);
    }
}
