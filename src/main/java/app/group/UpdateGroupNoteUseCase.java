/*
 * Updates a group's note by forwarding PostParametersUpdateGroup to the data source's
 * updateGroupNote and returning its Observable of the Group.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.PostParametersUpdateGroup;

import app.usecase.UseCase;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class UpdateGroupNoteUseCase extends UseCase<PostParametersUpdateGroup, Group> {

	private final GroupDataSource dataSource;

	public UpdateGroupNoteUseCase(GroupRepository dataSource) {
		this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
	}

	/**
	 * Takes the same parameter type as UpdateGroupUseCase but calls a different data source
	 * method.
	 */
	@Override
	protected Observable<Group> buildUseCase(PostParametersUpdateGroup parameter) {
		return dataSource.updateGroupNote(parameter);
	}
}
