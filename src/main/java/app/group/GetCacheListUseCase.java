/*
 * Use case that forwards GetParametersListGroup to the repository's getCacheList and emits
 * ResponseGroups.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.GetParametersListGroup;
import com.evveria.app.data.group.response.ResponseGroups;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

public class GetCacheListUseCase extends UseCase<GetParametersListGroup, ResponseGroups> {
    private final GroupDataSource dataSource;

    public GetCacheListUseCase(final GroupRepository dataSource) {
        // A null repository throws NullPointerException here, so buildUseCase never dereferences
        // null.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<ResponseGroups> buildUseCase(final GetParametersListGroup parameter) {
        // The Observable comes straight from the repository, with no operators applied in this
        // class.
        return dataSource.getCacheList(parameter);
    }
}
