/*
 * Deletes a comment by id, forwarding the id string to the data source and returning its
 * Observable<Boolean> unchanged.
 */
package comments.usecases;

import com.evveria.app.data.comments.CommentsDataSource;
import com.evveria.app.data.comments.CommentsRepository;

import io.reactivex.Observable;
import app.usecase.UseCase;

public class DeleteCommentUseCase extends UseCase<String, Boolean> {

    private CommentsDataSource dataSource;

    public DeleteCommentUseCase(CommentsRepository repository) {
        this.dataSource = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCase(String commentId) {
        return this.dataSource.deleteComment(commentId);
    }
}
