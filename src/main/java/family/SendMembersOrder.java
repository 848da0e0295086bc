/*
 * Forwards an UpdateMemberOrderParameter to the data source's sendMembersOrder and returns an
 * Observable of String lists. UpdateMembersOrder has the same parameter and result types but calls
 * updateMembersOrder, so swapping the two changes which data-source method runs.
 */
package family;

import com.evveria.app.data.event.parameter.UpdateMemberOrderParameter;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import app.usecase.UseCase;

import java.util.List;

public class SendMembersOrder extends UseCase<UpdateMemberOrderParameter, List<String>> {

    private final UserDataSource dataSource;


    public SendMembersOrder(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<List<String>> buildUseCase(UpdateMemberOrderParameter sendMembersOrderRequest) {
        return dataSource.sendMembersOrder(sendMembersOrderRequest);
    }
}
