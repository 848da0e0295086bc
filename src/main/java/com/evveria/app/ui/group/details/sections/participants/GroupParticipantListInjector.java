/*
 * Sets the package-private participants navigator on GroupParticipantListActivity, whose onCreate
 * needs it before it runs.
 */
package com.evveria.app.ui.group.details.sections.participants;

import app.group.details.AppNavigator;

public final class GroupParticipantListInjector {
    public static void injectPresenter(GroupParticipantListActivity inst, AppNavigator participantsPresenter) {
        inst.participantsPresenter = participantsPresenter;
    }
}
