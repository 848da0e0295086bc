/*
 * Use case that sends a PostParameterCreateGroup to the repository's createGroup and emits the
 * resulting Group.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.PostParameterCreateGroup;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

public class CreateGroupUseCase extends UseCase<PostParameterCreateGroup, Group> {
    private final GroupDataSource dataSource;

    public CreateGroupUseCase(final GroupRepository dataSource) {
        // Fails fast with NullPointerException on a null repository. The GroupRepository is stored
        // through the GroupDataSource type.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Group> buildUseCase(final PostParameterCreateGroup parameter) {
        return dataSource.createGroup(parameter);
    }
}
