/*
 * Use case that passes PostParameterRemoveGroupMember to the repository's removeGroupMember and
 * emits a Group wrapped in the project's Optional type.
 */
package app.group;

import com.evveria.app.data.base.Optional;
import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.PostParameterRemoveGroupMember;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

public class RemoveGroupMemberUseCase extends UseCase<PostParameterRemoveGroupMember, Optional<Group>> {
    private final GroupDataSource dataSource;

    public RemoveGroupMemberUseCase(final GroupRepository dataSource) {
        // A null repository is rejected with NullPointerException at construction.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Optional<Group>> buildUseCase(final PostParameterRemoveGroupMember parameter) {
        // The result type is Optional<Group>, not Group, so subscribers receive the wrapper
        // straight from the repository.
        return dataSource.removeGroupMember(parameter);
    }
}
