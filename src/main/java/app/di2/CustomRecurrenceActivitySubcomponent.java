/*
 * Declares the Dagger Android injector for CustomRecurrenceActivity; its nested Builder is the
 * matching injector factory.
 */
package app.di2;

import com.evveria.app.ui.events.recurring.custom.CustomRecurrenceActivity;

public interface CustomRecurrenceActivitySubcomponent extends dagger.android.AndroidInjector<CustomRecurrenceActivity> {

        interface Builder extends dagger.android.AndroidInjector.Factory<CustomRecurrenceActivity> {
    }
}
