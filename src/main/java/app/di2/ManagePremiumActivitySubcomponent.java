/*
 * Dagger Android injector for ManagePremiumActivity, with a nested Builder factory typed to that
 * activity.
 */
package app.di2;

import com.evveria.app.ui.main.preferences.premium.subscriptions.manage.ManagePremiumActivity;

public interface ManagePremiumActivitySubcomponent extends dagger.android.AndroidInjector<ManagePremiumActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ManagePremiumActivity> {}
}
