/*
 * Use case that passes GetParametersParticipantList to the repository's getGroupParticipantList
 * and emits a GroupParticipantListResponse.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.GetParametersParticipantList;
import com.evveria.app.data.group.response.GroupParticipantListResponse;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

public class GetParticipantListUseCase extends UseCase<GetParametersParticipantList, GroupParticipantListResponse> {
    private final GroupDataSource dataSource;

    public GetParticipantListUseCase(final GroupRepository dataSource) {
        // Guava's checkNotNull throws NullPointerException with this message when the repository
        // is null.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<GroupParticipantListResponse> buildUseCase(final GetParametersParticipantList parameter) {
        // Has the same types as GetCacheParticipantListUseCase but calls getGroupParticipantList.
        // The returned Observable is passed on unchanged.
        return dataSource.getGroupParticipantList(parameter);
    }
}
