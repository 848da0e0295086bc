/*
 * Assigns the navigator into ShareLinkActivity's package-private field, which onCreate uses, so it
 * must be called before that onCreate.
 */
package com.evveria.app.ui.group.members.invite.sharing;

import app.groupinvite.GroupInviteNavigator;

public final class ShareLinkActivityInjector {
    public static void injectNavigator(ShareLinkActivity activity, GroupInviteNavigator x) {
        activity.navigator = x;
    }
}
