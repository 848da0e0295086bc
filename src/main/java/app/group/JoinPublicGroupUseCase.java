/*
 * Use case that sends a groupId string to the repository's joinToPublicGroup and emits the
 * returned Group.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

/**
 * This class will pass request to join a public group
 * And return response
 */
public class JoinPublicGroupUseCase extends UseCase<String, Group> {
    private final GroupDataSource dataSource;

    public JoinPublicGroupUseCase(final GroupRepository dataSource) {
        // Throws NullPointerException on a null repository.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Group> buildUseCase(final String groupId) {
        // Unlike JoinGroupUseCase, the input is a bare String rather than a parameter object. The
        // stream is returned unchanged.
        return dataSource.joinToPublicGroup(groupId);
    }
}
