/*
 * Declares five comment operations as Observables. Two return a comment list for an id, create and
 * update each return a single comment, and delete reports a Boolean.
 */
package com.evveria.app.data.comments;

import com.evveria.app.data.base.Comment;
import com.evveria.app.data.comments.params.PathParameterComment;
import com.evveria.app.data.comments.params.PostParameterComment;

import java.util.List;

import io.reactivex.Observable;

public interface CommentsDataSource {
    Observable<List<Comment>> getComments(String id);

    Observable<List<Comment>> fetchComments(String id);

    Observable<Comment> createComment(PostParameterComment comment);

    Observable<Comment> updateComment(PathParameterComment comment);

    Observable<Boolean> deleteComment(String slug);
}
