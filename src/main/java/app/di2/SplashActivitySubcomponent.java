package app.di2;

import com.evveria.app.ui.splash.SplashActivity;

public interface SplashActivitySubcomponent extends uk.b_2<SplashActivity> {

    interface Builder extends uk.b_2.a_2<SplashActivity> {
    }
}
