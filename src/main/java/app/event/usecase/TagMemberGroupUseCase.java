/*
 * Passes PostParameterTagMemberGroup, a type from the group parameter package, to the data
 * source's updateTaggedMembersGroupObs and returns its Observable list of MemberFamily.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.group.parameter.PostParameterTagMemberGroup;
import com.evveria.app.data.user.model.MemberFamily;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

import java.util.List;

public class TagMemberGroupUseCase extends UseCase<PostParameterTagMemberGroup, List<MemberFamily>> {

    private final EventDataSource dataSource;

    public TagMemberGroupUseCase(EventRepository repository) {
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<List<MemberFamily>> buildUseCase(PostParameterTagMemberGroup params) {

        // The event data source serves this group call as well; params and result pass through
        // without mapping.
        return dataSource.updateTaggedMembersGroupObs(params);
    }
}
