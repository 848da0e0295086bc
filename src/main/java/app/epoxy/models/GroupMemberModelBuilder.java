/*
 * Chainable setters for the group-member row model: its id and its Creator item.
 */
package app.epoxy.models;

import com.evveria.app.data.base.Creator;

public interface GroupMemberModelBuilder {
    GroupMemberModelBuilder setId(CharSequence id);

    GroupMemberModelBuilder setItem(Creator item);
}
