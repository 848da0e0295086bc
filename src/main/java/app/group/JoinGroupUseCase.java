/*
 * Use case that forwards PostParametersJoinGroup to the repository's joinGroup and emits the Group
 * it yields.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.PostParametersJoinGroup;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

/**
 * This class will pass request to join group
 * And return response
 */
public class JoinGroupUseCase extends UseCase<PostParametersJoinGroup, Group> {
    private final GroupDataSource dataSource;

    public JoinGroupUseCase(final GroupRepository dataSource) {
        // A null repository is rejected at construction with NullPointerException.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Group> buildUseCase(final PostParametersJoinGroup parameter) {
        // No threading or mapping is added; the repository's Observable is returned directly.
        return dataSource.joinGroup(parameter);
    }
}
