/*
 * Hands a ParameterRemoveFromFamily unchanged to the data source's removeFromFamily and passes
 * back its Observable of RemoveMemberFromFamilyResponse. The result is a response object, not the
 * MemberFamily that AddToFamily returns.
 */
package family;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.parameter.ParameterRemoveFromFamily;
import com.evveria.app.data.user.response.RemoveMemberFromFamilyResponse;

public class RemoveFromFamily extends UseCase<ParameterRemoveFromFamily, RemoveMemberFromFamilyResponse> {

    private final UserDataSource dataSource;


    public RemoveFromFamily(UserRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<RemoveMemberFromFamilyResponse> buildUseCase(ParameterRemoveFromFamily family) {
        return dataSource.removeFromFamily(family);
    }
}
