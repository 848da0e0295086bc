/*
 * Chainable setters for the leave-group row model: its id and its click handler.
 */
package app.epoxy.models;

import kotlin.Unit;

public interface GroupLeaveModelBuilder {
    GroupLeaveModelBuilder setId(CharSequence id);

    GroupLeaveModelBuilder setOnClick(kotlin.jvm.functions.Function0<Unit> onClick);
}
