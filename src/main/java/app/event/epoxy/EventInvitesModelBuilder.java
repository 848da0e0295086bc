package app.event.epoxy;

import com.evveria.app.data.event.model.EventShare;

import fm.k0_2;
import qm.l_2;

/**
 * Chainable setters for an invites row; each returns the builder.
 */
public interface EventInvitesModelBuilder {
  EventInvitesModelBuilder setTitle(CharSequence title);
  EventInvitesModelBuilder setShare(EventShare share);
  EventInvitesModelBuilder setOnShareSelected(l_2<? super EventShare, k0_2> onClick);
}
