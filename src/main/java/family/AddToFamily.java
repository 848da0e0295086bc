/*
 * Forwards a ParameterAddToFamily to the data source's addToFamily and hands back that Observable
 * of MemberFamily as is.
 */
package family;

import app.usecase.UseCase;
import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.parameter.ParameterAddToFamily;

public class AddToFamily extends UseCase<ParameterAddToFamily, MemberFamily> {

    private final UserDataSource dataSource;


    public AddToFamily(UserRepository dataSource) {
        // The UserRepository argument is kept in a UserDataSource field, so only UserDataSource
        // methods are used here; a null argument throws NullPointerException.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<MemberFamily> buildUseCase(ParameterAddToFamily family) {
        return dataSource.addToFamily(family);
    }
}
