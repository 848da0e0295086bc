package app.di2;

import com.evveria.app.ui.main.preferences.premium.subscriptions.manage.ManagePremiumActivity;

/**
 * Subcomponent for ManagePremiumActivity; its Builder must name the same type argument.
 */
public interface ManagePremiumActivitySubcomponent extends uk.b_2<ManagePremiumActivity> {

    interface Builder extends uk.b_2.a_2<ManagePremiumActivity> {}
}
