package app.di2;

import com.evveria.app.ui.main.preferences.synchronization.SynchronizationActivityV2;

/**
 * Subcomponent for SynchronizationActivityV2; Builder must keep the same type argument.
 */
public interface SynchronizationActivitySubcomponent extends uk.b_2<SynchronizationActivityV2> {

        interface Builder extends uk.b_2.a_2<SynchronizationActivityV2> {
    }
}
