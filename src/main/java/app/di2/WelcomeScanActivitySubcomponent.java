package app.di2;

import com.evveria.app.ui.documents.welcome.WelcomeScanActivity;

/**
 * Subcomponent for WelcomeScanActivity; Builder must keep the same type argument.
 */
public interface WelcomeScanActivitySubcomponent extends uk.b_2<WelcomeScanActivity> {

        interface Builder extends uk.b_2.a_2<WelcomeScanActivity> {
    }
}
