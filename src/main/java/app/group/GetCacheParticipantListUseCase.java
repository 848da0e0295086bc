/*
 * Use case that hands GetParametersParticipantList to the repository's
 * getCacheGroupParticipantList and emits a GroupParticipantListResponse.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.GetParametersParticipantList;
import com.evveria.app.data.group.response.GroupParticipantListResponse;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

public class GetCacheParticipantListUseCase extends UseCase<GetParametersParticipantList, GroupParticipantListResponse> {
    private final GroupDataSource dataSource;

    public GetCacheParticipantListUseCase(final GroupRepository dataSource) {
        // Rejects a null repository with NullPointerException, which keeps dataSource non-null for
        // buildUseCase.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<GroupParticipantListResponse> buildUseCase(final GetParametersParticipantList parameter) {
        // Shares its parameter and result types with GetParticipantListUseCase, but calls
        // getCacheGroupParticipantList instead of getGroupParticipantList.
        return dataSource.getCacheGroupParticipantList(parameter);
    }
}
