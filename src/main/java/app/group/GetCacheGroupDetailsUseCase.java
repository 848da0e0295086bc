/*
 * Use case that maps GetParametersGroup to the repository's getCacheGroupDetails call and emits a
 * Group.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersGroup;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

public class GetCacheGroupDetailsUseCase extends UseCase<GetParametersGroup, Group> {
    private final GroupDataSource dataSource;

    public GetCacheGroupDetailsUseCase(final GroupRepository dataSource) {
        // Guava's checkNotNull rejects a null repository with a NullPointerException carrying this
        // message.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Group> buildUseCase(final GetParametersGroup parameter) {
        // Returns the repository's stream as is.
        return dataSource.getCacheGroupDetails(parameter);
    }
}
