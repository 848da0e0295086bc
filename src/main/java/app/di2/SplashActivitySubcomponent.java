/*
 * Declares the injector for SplashActivity along with Builder, its Dagger Android factory.
 */
package app.di2;

import com.evveria.app.ui.splash.SplashActivity;

public interface SplashActivitySubcomponent extends dagger.android.AndroidInjector<SplashActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<SplashActivity> {
    }
}
