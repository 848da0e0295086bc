/*
 * Dagger Android injector for ConfirmChangePhoneActivity, with a nested Builder factory typed to
 * the same activity.
 */
package app.di2;

import com.evveria.app.ui.main.preferences.profile.phone.ConfirmChangePhoneActivity;

public interface ConfirmChangePhoneActivitySubcomponent extends dagger.android.AndroidInjector<ConfirmChangePhoneActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ConfirmChangePhoneActivity> {}
}
