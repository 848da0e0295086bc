/*
 * Loads the comments for an id by forwarding it to getComments on the repository, seen through its
 * CommentsDataSource type.
 */
package comments.usecases;

import com.evveria.app.data.base.Comment;
import com.evveria.app.data.comments.CommentsDataSource;
import com.evveria.app.data.comments.CommentsRepository;

import java.util.List;

import io.reactivex.Observable;
import app.usecase.UseCase;

public class GetCommentsUseCase extends UseCase<String, List<Comment>> {

    private CommentsDataSource dataSource;

    public GetCommentsUseCase(CommentsRepository repository) {
        this.dataSource = repository;
    }

    @Override
    protected Observable<List<Comment>> buildUseCase(String id) {
        return this.dataSource.getComments(id);
    }
}
