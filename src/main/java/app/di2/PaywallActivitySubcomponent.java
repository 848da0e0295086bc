/*
 * Dagger Android injector for PaywallActivityV2, with a Builder factory typed to that activity.
 */
package app.di2;

import com.evveria.app.ui.main.preferences.premium.PaywallActivityV2;

public interface PaywallActivitySubcomponent extends dagger.android.AndroidInjector<PaywallActivityV2> {

    interface Builder extends dagger.android.AndroidInjector.Factory<PaywallActivityV2> {}
}
