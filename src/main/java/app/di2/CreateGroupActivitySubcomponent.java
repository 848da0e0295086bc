/*
 * Dagger Android injector for CreateGroupActivity, with a Builder factory typed to that activity.
 */
package app.di2;

import com.evveria.app.ui.group.add.create.CreateGroupActivity;

public interface CreateGroupActivitySubcomponent extends dagger.android.AndroidInjector<CreateGroupActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CreateGroupActivity> {
    }
}
