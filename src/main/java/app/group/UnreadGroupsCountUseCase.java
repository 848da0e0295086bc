/*
 * Counts unread groups for a user by passing the UserRequest to the data source's getUnreadGroups
 * and returning the resulting Observable<Integer> unchanged.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;

import app.usecase.UseCase;
import app.usecase.UserRequest;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class UnreadGroupsCountUseCase extends UseCase<UserRequest, Integer> {

	private final GroupDataSource dataSource;

	public UnreadGroupsCountUseCase(GroupRepository dataSource) {
		// Throws NullPointerException on a null repository.
		this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
	}

	@Override
	protected Observable<Integer> buildUseCase(UserRequest parameter) {
		return dataSource.getUnreadGroups(parameter);
	}
}
