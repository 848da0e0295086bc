package app.event.epoxy;

import fm.k0_2;

/**
 * Adds setTitlesRes, which takes an int, to the id and action setters.
 */
public interface InvitedModelBuilder {
  InvitedModelBuilder setId(long id);

  InvitedModelBuilder setAction(qm.a_2<k0_2> action);

  InvitedModelBuilder setTitlesRes(int titlesRes);
}
