package app.di2;

import com.evveria.app.ui.main.preferences.premium.PaywallActivityV2;

/**
 * Subcomponent for PaywallActivityV2; its Builder must name the same type argument.
 */
public interface PaywallActivitySubcomponent extends uk.b_2<PaywallActivityV2> {

    interface Builder extends uk.b_2.a_2<PaywallActivityV2> {}
}
