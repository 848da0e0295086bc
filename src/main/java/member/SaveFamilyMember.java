/*
 * Use case that hands its MemberParameters unchanged to the data source's editMember and returns
 * that stream of MemberFamily.
 */
package member;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.parameter.MemberParameters;
import app.usecase.UseCase;

/**
 * Saves a family member's names and photo and emits the member as the server returns it.
 */
public class SaveFamilyMember extends UseCase<MemberParameters, MemberFamily> {

    private final UserDataSource dataSource;

    public SaveFamilyMember(UserRepository dataSource) {
        // Guava's checkNotNull rejects a null repository at construction, with this message,
        // rather than on first execute.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected io.reactivex.Observable<MemberFamily> buildUseCase(MemberParameters parameters) {
        return dataSource.editMember(parameters);
    }
}
