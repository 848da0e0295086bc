/*
 * Runs the comment use cases for one event and turns their results into LiveData for
 * CommentsFragment. Each request subscribes on the IO scheduler, delivers on the main scheduler so
 * the setValue calls run there, and adds its Disposable to disposables. Success handlers set
 * loading back to false and then publish to their own event; onError does the same with an
 * ApiError message. Only the two list loads set loading to true first.
 */
package app.comments;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evveria.app.data.base.Comment;
import com.evveria.app.data.comments.params.PathParameterComment;
import com.evveria.app.data.comments.params.PostParameterComment;

import app.di3.ExecutorsModule;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;

import comments.usecases.CreateCommentUseCase;
import comments.usecases.DeleteCommentUseCase;
import comments.usecases.FetchCommentsUseCase;
import comments.usecases.GetCommentsUseCase;
import comments.usecases.UpdateCommentUseCase;

import java.util.List;

public class CommentsViewModel extends ViewModel {

    /**
     * Collects every request subscription so they can be disposed together.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private final FetchCommentsUseCase fetchCommentsUseCase;
    private final CreateCommentUseCase addCommentUseCase;
    private final DeleteCommentUseCase deleteCommentUseCase;
    private final UpdateCommentUseCase editCommentUseCase;
    private final GetCommentsUseCase loadCommentsUseCase;
    private final ExecutorsModule schedulers;

    /**
     * Plain MutableLiveData, unlike the SingleLiveEvent fields below; set true only by the two
     * list loads, reset to false by every success and error handler.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final SingleLiveEvent<List<Comment>> comments = new SingleLiveEvent<>();
    private final SingleLiveEvent<Comment> addedComment = new SingleLiveEvent<>();
    private final SingleLiveEvent<Comment> updatedComment = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> commentPosted = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    public CommentsViewModel(ExecutorsModule schedulers, GetCommentsUseCase loadCommentsUseCase,
                             CreateCommentUseCase addCommentUseCase, UpdateCommentUseCase editCommentUseCase,
                             DeleteCommentUseCase deleteCommentUseCase, FetchCommentsUseCase fetchCommentsUseCase) {
        this.schedulers = schedulers;
        this.addCommentUseCase = addCommentUseCase;
        this.loadCommentsUseCase = loadCommentsUseCase;
        this.editCommentUseCase = editCommentUseCase;
        this.deleteCommentUseCase = deleteCommentUseCase;
        this.fetchCommentsUseCase = fetchCommentsUseCase;
    }

    /**
     * These factories return method references bound to this instance, passed to subscribe as
     * RxJava Consumers.
     */
    private io.reactivex.functions.Consumer<Comment> commentAddedObserver() {
        CommentsViewModel vm = this;
        return vm::onCommentAdded;
    }

    private io.reactivex.functions.Consumer<Boolean> commentPostedObserver() {
        CommentsViewModel vm = this;
        return vm::onCommentPosted;
    }

    private io.reactivex.functions.Consumer<List<Comment>> commentsObserver() {
        CommentsViewModel vm = this;
        return vm::onCommentsLoaded;
    }

    private io.reactivex.functions.Consumer<Comment> commentEditedObserver() {
        CommentsViewModel vm = this;
        return vm::onCommentEdited;
    }

    private io.reactivex.functions.Consumer<Throwable> errorObserver() {
        CommentsViewModel vm = this;
        return vm::onError;
    }

    private void onCommentAdded(Comment comment) {
        loading.setValue(false);
        addedComment.setValue(comment);
    }

    private void onCommentPosted(Boolean posted) {
        loading.setValue(false);
        commentPosted.setValue(posted);
    }

    private void onCommentsLoaded(List<Comment> comments1) {
        loading.setValue(false);
        Log.d("consumeSuccess ", "consumeSuccess " + comments1);
        comments.setValue(comments1);
    }

    private void onCommentEdited(Comment comment) {
        loading.setValue(false);
        updatedComment.setValue(comment);
    }

    /**
     * ApiError.from wraps any Throwable; only its message is kept. Failures from all five requests
     * end here.
     */
    private void onError(Throwable error) {
        ApiError apiError = ApiError.from(error);
        errorMessage.setValue(apiError.getMessage());
        loading.setValue(false);
    }

    private io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> loadingObserver() {
        return this::onLoading;
    }

    /**
     * Runs at subscription time on the caller's thread, since it sits below subscribeOn in the
     * chain; the fragment calls in from the main thread, so setValue is allowed.
     */
    private void onLoading(io.reactivex.disposables.Disposable disposable) {
        loading.setValue(true);
    }

    void editComment(PathParameterComment comment) {
        disposables.add(editCommentUseCase.run(comment)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(commentEditedObserver(), errorObserver()));
    }

    SingleLiveEvent<Comment> getUpdatedComment() {
        return updatedComment;
    }

    void addComment(PostParameterComment comment) {
        disposables.add(addCommentUseCase.run(comment)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(commentAddedObserver(), errorObserver()));
    }

    SingleLiveEvent<Comment> getAddedComment() {
        return addedComment;
    }

    /**
     * The Boolean result goes to commentPosted, not to addedComment or updatedComment.
     */
    void deleteComment(String commentId) {
        disposables.add(deleteCommentUseCase.run(commentId)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(commentPostedObserver(), errorObserver()));
    }

    SingleLiveEvent<Boolean> getCommentPosted() {
        return commentPosted;
    }

    /**
     * Uses FetchCommentsUseCase; loadComments below has the same chain with GetCommentsUseCase.
     * Both publish to comments, so observers cannot tell which source answered.
     */
    void fetchComments(String eventId) {
        disposables.add(fetchCommentsUseCase.run(eventId)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingObserver()).subscribe(commentsObserver(), errorObserver()));

    }

    SingleLiveEvent<List<Comment>> getComments() {
        return comments;
    }

    void loadComments(String eventId) {
        disposables.add(loadCommentsUseCase.run(eventId)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingObserver()).subscribe(commentsObserver(), errorObserver()));

    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
