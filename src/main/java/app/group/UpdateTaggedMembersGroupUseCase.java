package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.PostParameterTagMemberGroup;
import com.evveria.app.data.user.model.MemberFamily;

import java.util.List;

import app.usecase.UseCase;
import pa.h_2;
import app.observers.l_2;

/**
 * Changes which members are tagged in a group; the result is a list of MemberFamily, not the
 * updated Group.
 */
public class UpdateTaggedMembersGroupUseCase extends UseCase<PostParameterTagMemberGroup, List<MemberFamily>> {

	private final GroupDataSource dataSource;

	public UpdateTaggedMembersGroupUseCase(GroupRepository dataSource) {
		this.dataSource = h_2.j(dataSource, "dataSource cannot be null");
	}

	@Override
	protected l_2<List<MemberFamily>> buildUseCase(PostParameterTagMemberGroup parameter) {
		return dataSource.updateTaggedMembersGroup(parameter);
	}
}
