/*
 * Use case that passes a String to the repository's untagMyselfFromGroup and emits its Boolean
 * result.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

public class UntagMyselfUseCase extends UseCase<String, Boolean> {
    private final GroupDataSource dataSource;

    public UntagMyselfUseCase(final GroupRepository dataSource) {
        // A null repository fails with NullPointerException.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Boolean> buildUseCase(final String parameter) {
        // The repository's Observable is returned unchanged.
        return dataSource.untagMyselfFromGroup(parameter);
    }
}
