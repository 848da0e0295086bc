package app.event.epoxy;

import com.evveria.app.data.event.model.EventShare;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder view of EventInvitesModel. It sets the id through a title, and it also sets the share
 * and the callback that receives a selected share.
 */
public interface EventInvitesModelBuilder {
  EventInvitesModelBuilder setTitle(CharSequence title);
  EventInvitesModelBuilder setShare(EventShare share);
  EventInvitesModelBuilder setOnShareSelected(Function1<? super EventShare, Unit> onClick);
}
