/*
 * Updates which members are tagged in a group by passing PostParameterTagMemberGroup to the data
 * source's updateTaggedMembersGroup and returning its Observable of the MemberFamily list
 * unchanged.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.PostParameterTagMemberGroup;
import com.evveria.app.data.user.model.MemberFamily;

import java.util.List;

import app.usecase.UseCase;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class UpdateTaggedMembersGroupUseCase extends UseCase<PostParameterTagMemberGroup, List<MemberFamily>> {

	private final GroupDataSource dataSource;

	public UpdateTaggedMembersGroupUseCase(GroupRepository dataSource) {
		// Rejects a null repository with a NullPointerException carrying this message.
		this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
	}

	@Override
	protected Observable<List<MemberFamily>> buildUseCase(PostParameterTagMemberGroup parameter) {
		return dataSource.updateTaggedMembersGroup(parameter);
	}
}
