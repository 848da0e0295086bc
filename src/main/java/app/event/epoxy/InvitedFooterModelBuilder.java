package app.event.epoxy;

import fm.k0_2;

/**
 * setId takes a numeric id, and setAction takes a qm.a_2 callback.
 */
public interface InvitedFooterModelBuilder {
  InvitedFooterModelBuilder setId(long id);

  InvitedFooterModelBuilder setAction(qm.a_2<k0_2> action);
}
