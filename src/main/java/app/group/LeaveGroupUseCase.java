/*
 * Use case that sends PostParametersLeaveGroup to the repository's leaveGroup and emits a Boolean
 * result.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.PostParametersLeaveGroup;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

public class LeaveGroupUseCase extends UseCase<PostParametersLeaveGroup, Boolean> {
    private final GroupDataSource dataSource;

    public LeaveGroupUseCase(final GroupRepository dataSource) {
        // A null repository triggers NullPointerException with this message.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Boolean> buildUseCase(final PostParametersLeaveGroup parameter) {
        // Returns the repository's Observable without modification.
        return dataSource.leaveGroup(parameter);
    }
}
