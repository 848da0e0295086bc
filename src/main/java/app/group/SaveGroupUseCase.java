/*
 * Use case that takes a Group, passes it to the repository's saveGroup and emits the Group that
 * comes back.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

public class SaveGroupUseCase extends UseCase<Group, Group> {
    private final GroupDataSource dataSource;

    public SaveGroupUseCase(final GroupRepository dataSource) {
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Group> buildUseCase(final Group parameter) {
        // Input and output share the Group type, and the repository's stream is returned as is.
        return dataSource.saveGroup(parameter);
    }
}
