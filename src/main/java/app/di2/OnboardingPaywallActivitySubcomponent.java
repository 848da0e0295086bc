/*
 * Dagger Android injector for OnboardingPaywallActivity, with a Builder factory typed to that
 * activity.
 */
package app.di2;

import com.evveria.app.ui.tutorial.OnboardingPaywallActivity;

public interface OnboardingPaywallActivitySubcomponent extends dagger.android.AndroidInjector<OnboardingPaywallActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<OnboardingPaywallActivity> {}
}
