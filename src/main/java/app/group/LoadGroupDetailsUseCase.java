/*
 * Fetches one group's details by forwarding GetParametersGroup to the group data source and
 * returning its Observable<Group> without transformation.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersGroup;

import app.usecase.UseCase;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class LoadGroupDetailsUseCase extends UseCase<GetParametersGroup, Group> {

	private final GroupDataSource dataSource;

	public LoadGroupDetailsUseCase(GroupRepository dataSource) {
		// The GroupRepository is stored as a GroupDataSource; checkNotNull rejects null with a
		// NullPointerException.
		this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
	}

	@Override
	protected Observable<Group> buildUseCase(GetParametersGroup parameter) {
		return dataSource.loadGroupDetails(parameter);
	}
}
