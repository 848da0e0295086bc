/*
 * Loads a list of comments by passing the day string straight to the repository's fetchComments
 * and returning the resulting Observable.
 */
package comments.usecases;

import com.evveria.app.data.base.Comment;
import com.evveria.app.data.comments.CommentsDataSource;
import com.evveria.app.data.comments.CommentsRepository;

import java.util.List;

import io.reactivex.Observable;
import app.usecase.UseCase;

public class FetchCommentsUseCase extends UseCase<String, List<Comment>> {

    private CommentsDataSource dataSource;

    public FetchCommentsUseCase(CommentsRepository repository) {
        this.dataSource = repository;
    }

    @Override
    protected Observable<List<Comment>> buildUseCase(String day) {
        return this.dataSource.fetchComments(day);
    }
}
