package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.PostParametersUpdateGroup;

import app.usecase.UseCase;
import pa.h_2;
import app.observers.l_2;

/**
 * Shares PostParametersUpdateGroup with UpdateGroupNoteUseCase but calls updateGroup rather than
 * updateGroupNote, so the two are not interchangeable.
 */
public class UpdateGroupUseCase extends UseCase<PostParametersUpdateGroup, Group> {

	private final GroupDataSource dataSource;

	public UpdateGroupUseCase(GroupRepository dataSource) {
		this.dataSource = h_2.j(dataSource, "dataSource cannot be null");
	}

	@Override
	protected l_2<Group> buildUseCase(PostParametersUpdateGroup parameter) {
		return dataSource.updateGroup(parameter);
	}
}
