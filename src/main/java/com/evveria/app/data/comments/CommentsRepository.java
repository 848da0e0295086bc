/*
 * Combines a remote and a local comment store. getComments, createComment, updateComment and
 * deleteComment send the preference token header to the server and then write the server's answer
 * into the local store. The first three emit what the local store returns, and delete emits true.
 * fetchComments alone reads local data, and each server chain observes on the main scheduler
 * before the local step and on the io scheduler after it.
 */
package com.evveria.app.data.comments;

import android.util.Log;

import com.evveria.app.data.base.Comment;
import com.evveria.app.data.comments.local.CommentsLocalStore;
import com.evveria.app.data.comments.params.PathParameterComment;
import com.evveria.app.data.comments.params.PostParameterComment;
import com.evveria.app.data.comments.remote.CommentsRemoteStore;

import io.reactivex.functions.Function;

import app.di3.ExecutorsModule;

import java.util.List;

import app.util.AppPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class CommentsRepository implements CommentsDataSource {

    private final CommentsRemoteStore remoteStore;
    private final CommentsLocalStore localStore;

    private final AppPreferences preferenceHelper;
    private final ExecutorsModule schedulersFacade;


    public CommentsRepository(CommentsRemoteStore remoteStore, CommentsLocalStore localStore, ExecutorsModule schedulersFacade, AppPreferences preferenceHelper) {
        this.remoteStore = remoteStore;
        this.localStore = localStore;
        this.schedulersFacade = schedulersFacade;
        this.preferenceHelper = preferenceHelper;
    }


    @Override
    public Observable<List<Comment>> getComments(String id) {
        // The server list is saved under id, and the stream emits what saveComments returns rather
        // than the raw server list. observeOn gets the main scheduler before the save and the io
        // scheduler last, so new steps should keep that order.
        return this.remoteStore.getComments(preferenceHelper.getTokenHeader(), id)
                .observeOn(this.schedulersFacade.provideMainScheduler())
                .flatMap(list -> {
                    Log.d("list ", "consumeSuccess " + list);
                    // The local save's Observable is merged by flatMap, so an error from saving
                    // reaches subscribers as an error on this stream.
                    return this.localStore.saveComments(list, id);
                })
                .observeOn(this.schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<List<Comment>> fetchComments(String id) {
        // Reads only the local store, with no token header and no scheduler switch, so it runs on
        // whatever scheduler the caller subscribes with.
        return localStore.getComments(id);
    }

    @Override
    public Observable<Comment> createComment(PostParameterComment comment) {
        // Follows the same order as getComments: server call, then main scheduler, then local
        // write, then io scheduler for subscribers.
        return remoteStore.createComment(preferenceHelper.getTokenHeader(), comment)
                .observeOn(this.schedulersFacade.provideMainScheduler())
                .flatMap(comment1 -> {
                    // The event passed to the local store comes from the outgoing parameter, not
                    // from the comment the server returned.
                    return localStore.addComment(comment1, comment.getEvent());
                })
                .observeOn(this.schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Comment> updateComment(PathParameterComment comment) {
        return remoteStore.updateComment(preferenceHelper.getTokenHeader(), comment)
                .observeOn(this.schedulersFacade.provideMainScheduler())
                .flatMap(new Function<Comment, ObservableSource<Comment>>() {
                    @Override
                    public ObservableSource<Comment> apply(Comment comment) {
                        // This comment is the server's returned version and shadows the method
                        // parameter, so the local copy receives the server's fields.
                        return localStore.updateComment(comment);
                    }
                })
                .observeOn(this.schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Boolean> deleteComment(String id) {
        return remoteStore.deleteComment(preferenceHelper.getTokenHeader(), id)
                .observeOn(this.schedulersFacade.provideMainScheduler())
                .flatMap(new Function<Object, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Object unused) {
                        // Runs only after the server stream emits, and the local delete's return
                        // value is ignored. If the server completes without emitting, flatMap
                        // never runs: nothing is deleted locally and true is never emitted.
                        localStore.deleteComment(id);
                        return Observable.just(true);
                    }
                })
                .observeOn(this.schedulersFacade.provideIoScheduler());
    }
}
