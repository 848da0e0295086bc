/*
 * Use case whose Integer stream comes from the data source's getUnreadCount, with the request
 * passed on unchanged.
 */
package news.usecase;

import app.usecase.UseCase;
import app.usecase.UserRequest;
import com.evveria.app.data.news.NewsDataSource;
import com.evveria.app.data.news.NewsRepository;

import io.reactivex.Observable;

/**
 * How many news items the user has not read yet (the badge of the news tab).
 */
public class UserUseCase extends UseCase<UserRequest, Integer> {

    private final NewsDataSource dataSource;

    public UserUseCase(NewsRepository dataSource) {
        // Guava's checkNotNull makes a null repository fail at construction.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Integer> buildUseCase(UserRequest request) {
        return dataSource.getUnreadCount(request);
    }
}
