package app.di2;

import app.group.models.ShareWithGroupsSheet;

/**
 * Subcomponent for ShareWithGroupsSheet; its Builder must name the same type argument.
 */
public interface ShareWithGroupsSheetSubcomponent extends uk.b_2<ShareWithGroupsSheet> {
    interface Builder extends uk.b_2.a_2<ShareWithGroupsSheet> {}
}
