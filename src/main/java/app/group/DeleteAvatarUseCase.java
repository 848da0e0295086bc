/*
 * Use case that passes a String to the repository's deleteAvatar and emits the Group it returns.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.model.Group;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

public class DeleteAvatarUseCase extends UseCase<String, Group> {
    private final GroupDataSource dataSource;

    public DeleteAvatarUseCase(final GroupRepository dataSource) {
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Group> buildUseCase(final String parameter) {
        // Hands back the repository's Observable unchanged, with no threading or mapping added
        // here.
        return dataSource.deleteAvatar(parameter);
    }
}
