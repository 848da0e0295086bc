/*
 * Chainable setters for the group-details row model, and GroupItemModel narrows each return type
 * to itself.
 */
package app.epoxy.models;

import kotlin.Unit;

public interface GroupItemModelBuilder {
    GroupItemModelBuilder setRes(int res);

    GroupItemModelBuilder setId(CharSequence id);

    GroupItemModelBuilder setOnItemClick(kotlin.jvm.functions.Function1<? super String, Unit> onItemClick);

    GroupItemModelBuilder setContent(String content);
}
