/*
 * Use case that forwards GetParametersListGroup to the repository's loadList and emits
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

/**
 * This class will load the group list
 * And return response
 */
public class LoadListUseCase extends UseCase<GetParametersListGroup, ResponseGroups> {
    private final GroupDataSource dataSource;

    public LoadListUseCase(final GroupRepository dataSource) {
        // Construction fails with NullPointerException when the repository is null.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<ResponseGroups> buildUseCase(final GetParametersListGroup parameter) {
        // Has the same parameter and result types as GetCacheListUseCase, but calls loadList
        // instead of getCacheList.
        return dataSource.loadList(parameter);
    }
}
