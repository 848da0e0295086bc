package app.di2;

import com.evveria.app.ui.tutorial.OnboardingPaywallActivity;

/**
 * Subcomponent for OnboardingPaywallActivity; its Builder must name the same type argument.
 */
public interface OnboardingPaywallActivitySubcomponent extends uk.b_2<OnboardingPaywallActivity> {

    interface Builder extends uk.b_2.a_2<OnboardingPaywallActivity> {}
}
