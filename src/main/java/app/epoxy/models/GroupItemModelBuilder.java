package app.epoxy.models;

import fm.k0_2;

/**
 * Fluent setters for GroupItemModel; each returns this builder for chaining.
 */
public interface GroupItemModelBuilder {
    GroupItemModelBuilder setRes(int res);

    GroupItemModelBuilder setId(CharSequence id);

    GroupItemModelBuilder setOnItemClick(qm.l_2<? super String, k0_2> onItemClick);

    GroupItemModelBuilder setContent(String content);
}
