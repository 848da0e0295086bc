package app.epoxy.models;

import fm.k0_2;

/**
 * Fluent setters for GroupLeaveModel; each returns this builder for chaining.
 */
public interface GroupLeaveModelBuilder {
    GroupLeaveModelBuilder setId(CharSequence id);

    GroupLeaveModelBuilder setOnClick(qm.a_2<k0_2> onClick);
}
