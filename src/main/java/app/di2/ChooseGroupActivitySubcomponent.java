/*
 * Dagger Android injector for ChooseGroupActivity, with a Builder factory typed to that activity.
 */
package app.di2;

import com.evveria.app.ui.group.choosegroup.ChooseGroupActivity;

public interface ChooseGroupActivitySubcomponent extends dagger.android.AndroidInjector<ChooseGroupActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ChooseGroupActivity> {
    }
}
