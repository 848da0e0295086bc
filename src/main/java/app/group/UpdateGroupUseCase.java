/*
 * Updates a group by sending PostParametersUpdateGroup to the data source's updateGroup and
 * returning its Observable<Group> as is.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.PostParametersUpdateGroup;

import app.usecase.UseCase;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class UpdateGroupUseCase extends UseCase<PostParametersUpdateGroup, Group> {

	private final GroupDataSource dataSource;

	public UpdateGroupUseCase(GroupRepository dataSource) {
		// checkNotNull throws NullPointerException with this message if the repository is null, so
		// the field is never null afterward.
		this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
	}

	@Override
	protected Observable<Group> buildUseCase(PostParametersUpdateGroup parameter) {
		return dataSource.updateGroup(parameter);
	}
}
