package app.di2;

import com.evveria.app.ui.main.preferences.credits.CreditsActivity;

/**
 * Subcomponent for CreditsActivity; its Builder must name the same class.
 */
public interface CreditsActivitySubcomponent extends uk.b_2<CreditsActivity> {
    interface Builder extends uk.b_2.a_2<CreditsActivity> {}
}
