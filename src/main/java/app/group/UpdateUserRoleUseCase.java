package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.PostParameterUserRole;
import com.evveria.app.data.group.response.ResponseUserRole;

import app.usecase.UseCase;
import pa.h_2;
import app.observers.l_2;

/**
 * Sends a role change to the data source and returns its ResponseUserRole unchanged; no validation
 * of the role happens here.
 */
public class UpdateUserRoleUseCase extends UseCase<PostParameterUserRole, ResponseUserRole> {

	private final GroupDataSource dataSource;

	public UpdateUserRoleUseCase(GroupRepository dataSource) {
		this.dataSource = h_2.j(dataSource, "dataSource cannot be null");
	}

	@Override
	protected l_2<ResponseUserRole> buildUseCase(PostParameterUserRole parameter) {
		return dataSource.updateUserRole(parameter);
	}
}
