/*
 * Use case that forwards a PostParameterChangeNew to the repository's changeNewState and hands
 * back its Boolean stream.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.PostParameterChangeNew;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

/**
 * This class will pass request to change 'new' status of group and return response
 */
public class ChangeNewStateUseCase extends UseCase<PostParameterChangeNew, Boolean> {
    private final GroupDataSource dataSource;

    public ChangeNewStateUseCase(final GroupRepository dataSource) {
        // Guava's checkNotNull throws NullPointerException with this message on a null repository,
        // so a built instance never holds null.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Boolean> buildUseCase(final PostParameterChangeNew parameter) {
        return dataSource.changeNewState(parameter);
    }
}
