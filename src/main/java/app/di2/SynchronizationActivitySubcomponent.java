/*
 * Dagger Android injector declaration for SynchronizationActivityV2; the nested Builder is the
 * factory that creates it for an activity instance.
 */
package app.di2;

import com.evveria.app.ui.main.preferences.synchronization.SynchronizationActivityV2;

public interface SynchronizationActivitySubcomponent extends dagger.android.AndroidInjector<SynchronizationActivityV2> {

        interface Builder extends dagger.android.AndroidInjector.Factory<SynchronizationActivityV2> {
    }
}
