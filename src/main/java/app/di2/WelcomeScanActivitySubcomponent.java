/*
 * Declares the injector for WelcomeScanActivity; the nested Builder is the Dagger Android factory
 * that produces it.
 */
package app.di2;

import com.evveria.app.ui.documents.welcome.WelcomeScanActivity;

public interface WelcomeScanActivitySubcomponent extends dagger.android.AndroidInjector<WelcomeScanActivity> {

        interface Builder extends dagger.android.AndroidInjector.Factory<WelcomeScanActivity> {
    }
}
