/*
 * Changes a user's role in a group by forwarding PostParameterUserRole to the data source's
 * updateUserRole and returning its Observable of ResponseUserRole without change.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.PostParameterUserRole;
import com.evveria.app.data.group.response.ResponseUserRole;

import app.usecase.UseCase;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class UpdateUserRoleUseCase extends UseCase<PostParameterUserRole, ResponseUserRole> {

	private final GroupDataSource dataSource;

	public UpdateUserRoleUseCase(GroupRepository dataSource) {
		// Throws NullPointerException here if the repository is null.
		this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
	}

	@Override
	protected Observable<ResponseUserRole> buildUseCase(PostParameterUserRole parameter) {
		return dataSource.updateUserRole(parameter);
	}
}
