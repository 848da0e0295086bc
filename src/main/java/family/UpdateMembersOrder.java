/*
 * Passes an UpdateMemberOrderParameter to the data source's updateMembersOrder and returns an
 * Observable of the String list it produces, with no transformation here.
 */
package family;

import com.evveria.app.data.event.parameter.UpdateMemberOrderParameter;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import app.usecase.UseCase;

import java.util.List;

public class UpdateMembersOrder extends UseCase<UpdateMemberOrderParameter, List<String>> {

    private final UserDataSource dataSource;


    public UpdateMembersOrder(UserRepository dataSource) {
        // Guava's checkNotNull returns its argument when it is not null, which lets the check and
        // the assignment share one statement.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<List<String>> buildUseCase(UpdateMemberOrderParameter sendMembersOrderRequest) {
        return dataSource.updateMembersOrder(sendMembersOrderRequest);
    }
}
