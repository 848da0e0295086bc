/*
 * Dagger Android injector for PartnerSubscriptionActivity, with a nested Builder factory typed to
 * that same activity.
 */
package app.di2;

import com.evveria.app.ui.main.preferences.premium.partners.PartnerSubscriptionActivity;

public interface PartnerSubscriptionActivitySubcomponent extends dagger.android.AndroidInjector<PartnerSubscriptionActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<PartnerSubscriptionActivity> {}
}
