package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;

import app.usecase.UseCase;
import app.usecase.UserRequest;
import pa.h_2;
import app.observers.l_2;

/**
 * Asks the data source for the number of unread groups for the user in the request; nothing is
 * counted here.
 */
public class UnreadGroupsCountUseCase extends UseCase<UserRequest, Integer> {

	private final GroupDataSource dataSource;

	public UnreadGroupsCountUseCase(GroupRepository dataSource) {
		this.dataSource = h_2.j(dataSource, "dataSource cannot be null");
	}

	@Override
	protected l_2<Integer> buildUseCase(UserRequest parameter) {
		return dataSource.getUnreadGroups(parameter);
	}
}
