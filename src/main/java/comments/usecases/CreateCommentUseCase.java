/*
 * Creates a comment by handing a PostParameterComment to the comments data source and returning
 * its Observable of the resulting Comment.
 */
package comments.usecases;

import com.evveria.app.data.base.Comment;
import com.evveria.app.data.comments.CommentsDataSource;
import com.evveria.app.data.comments.CommentsRepository;
import com.evveria.app.data.comments.params.PostParameterComment;

import io.reactivex.Observable;
import app.usecase.UseCase;

public class CreateCommentUseCase extends UseCase<PostParameterComment, Comment> {

    /**
     * Holds the CommentsRepository through its CommentsDataSource type, which the constructor's
     * assignment requires the repository to be.
     */
    private CommentsDataSource dataSource;

    public CreateCommentUseCase(CommentsRepository repository) {
        this.dataSource = repository;
    }

    @Override
    protected Observable<Comment> buildUseCase(PostParameterComment params) {
        return this.dataSource.createComment(params);
    }
}
