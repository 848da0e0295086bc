package app.event.epoxy;

import com.evveria.app.data.base.Comment;

import kotlin.Unit;

/**
 * setComment stores the Comment, and setAction takes a Function0 callback.
 */
public interface CommentItemModelBuilder {
  CommentItemModelBuilder setStringId(CharSequence key);

  CommentItemModelBuilder setComment(Comment comment);

  CommentItemModelBuilder setAction(kotlin.jvm.functions.Function0<Unit> action);
}
