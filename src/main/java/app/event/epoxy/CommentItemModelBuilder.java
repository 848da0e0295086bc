package app.event.epoxy;

import com.evveria.app.data.base.Comment;

import fm.k0_2;

/**
 * setComment stores the Comment, and setAction takes a qm.a_2 callback.
 */
public interface CommentItemModelBuilder {
  CommentItemModelBuilder setStringId(CharSequence key);

  CommentItemModelBuilder setComment(Comment comment);

  CommentItemModelBuilder setAction(qm.a_2<k0_2> action);
}
