package com.evveria.app.ui.group.details.sections.family;

import app.lanvora.LanvoRaNavigator;

/**
 * Sets the field read in EditLanvoRaMembersActivity.onCreate, so it must run before that.
 */
public final class EditLanvoRaMembersInjector {

    public static void injectPresenter(EditLanvoRaMembersActivity inst, LanvoRaNavigator familyPresenter) {
        inst.familyPresenter = familyPresenter;
    }
}
