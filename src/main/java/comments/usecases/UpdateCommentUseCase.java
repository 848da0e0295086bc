/*
 * Updates a comment by sending a PathParameterComment to the data source's updateComment and
 * returning its Observable of the returned Comment.
 */
package comments.usecases;

import com.evveria.app.data.base.Comment;
import com.evveria.app.data.comments.CommentsDataSource;
import com.evveria.app.data.comments.CommentsRepository;
import com.evveria.app.data.comments.params.PathParameterComment;

import io.reactivex.Observable;
import app.usecase.UseCase;

public class UpdateCommentUseCase extends UseCase<PathParameterComment, Comment> {

    private CommentsDataSource dataSource;

    public UpdateCommentUseCase(CommentsRepository repository) {
        this.dataSource = repository;
    }

    @Override
    protected Observable<Comment> buildUseCase(PathParameterComment params) {
        return this.dataSource.updateComment(params);
    }
}
