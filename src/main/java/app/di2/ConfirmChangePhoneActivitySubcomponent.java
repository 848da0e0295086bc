package app.di2;

import com.evveria.app.ui.main.preferences.profile.phone.ConfirmChangePhoneActivity;

/**
 * Subcomponent for ConfirmChangePhoneActivity; its Builder must name the same type argument.
 */
public interface ConfirmChangePhoneActivitySubcomponent extends uk.b_2<ConfirmChangePhoneActivity> {

    interface Builder extends uk.b_2.a_2<ConfirmChangePhoneActivity> {}
}
