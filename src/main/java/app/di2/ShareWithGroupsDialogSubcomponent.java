package app.di2;

import app.document.ShareWithGroupsDialog;

/**
 * Subcomponent for ShareWithGroupsDialog; its Builder must name the same type argument.
 */
public interface ShareWithGroupsDialogSubcomponent extends uk.b_2<ShareWithGroupsDialog> {
    interface Builder extends uk.b_2.a_2<ShareWithGroupsDialog> { }
}
