/*
 * Use case that sends GetParametersSearchGroup to the repository's searchGroups and emits
 * ResponseGroups.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.GetParametersSearchGroup;
import com.evveria.app.data.group.response.ResponseGroups;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

public class SearchGroupsUseCase extends UseCase<GetParametersSearchGroup, ResponseGroups> {
    private final GroupDataSource dataSource;

    public SearchGroupsUseCase(final GroupRepository dataSource) {
        // Throws NullPointerException with this message if the repository is null.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<ResponseGroups> buildUseCase(final GetParametersSearchGroup parameter) {
        // Returns ResponseGroups like the list use cases, but through searchGroups. The Observable
        // is passed on unchanged.
        return dataSource.searchGroups(parameter);
    }
}
