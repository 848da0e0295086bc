/*
 * Sends a group invite: buildUseCase hands the parameters unchanged to the group data source and
 * returns its Observable of ResponseInviteGroup.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.PostParametersGroupInvite;
import com.evveria.app.data.group.response.ResponseInviteGroup;

import app.usecase.UseCase;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class InviteGroupUseCase extends UseCase<PostParametersGroupInvite, ResponseInviteGroup> {

	private final GroupDataSource dataSource;

	public InviteGroupUseCase(GroupRepository dataSource) {
		// checkNotNull throws NullPointerException with this message on null, so a wiring mistake
		// fails at construction.
		this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
	}

	@Override
	protected Observable<ResponseInviteGroup> buildUseCase(PostParametersGroupInvite parameter) {
		return dataSource.inviteGroup(parameter);
	}
}
