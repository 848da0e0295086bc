/*
 * Dagger Android injector for CreditsActivity, with Builder as the factory that builds it per
 * activity.
 */
package app.di2;

import com.evveria.app.ui.main.preferences.credits.CreditsActivity;

public interface CreditsActivitySubcomponent extends dagger.android.AndroidInjector<CreditsActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<CreditsActivity> {}
}
