/*
 * Dagger Android injector for ContestActivity, with a Builder factory typed to that activity.
 */
package app.di2;

import com.evveria.app.ui.main.preferences.contest.ContestActivity;

public interface ContestActivitySubcomponent extends dagger.android.AndroidInjector<ContestActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ContestActivity> {
    }
}
