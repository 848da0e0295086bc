/*
 * Loads the full list of groups by passing GetParametersListGroup unchanged to the group data
 * source and returning its Observable of List<Group> as is.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersListGroup;

import java.util.List;

import app.usecase.UseCase;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class LoadFullGroupListUseCase extends UseCase<GetParametersListGroup, List<Group>> {

	private final GroupDataSource dataSource;

	public LoadFullGroupListUseCase(GroupRepository dataSource) {
		// Fails fast with NullPointerException if the injected repository is null.
		this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
	}

	@Override
	protected Observable<List<Group>> buildUseCase(GetParametersListGroup parameter) {
		return dataSource.loadFullList(parameter);
	}
}
