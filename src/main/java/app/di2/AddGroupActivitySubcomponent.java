/*
 * Dagger Android injector for AddGroupActivity, with a Builder factory typed to that activity.
 */
package app.di2;

import com.evveria.app.ui.group.add.AddGroupActivity;

public interface AddGroupActivitySubcomponent extends dagger.android.AndroidInjector<AddGroupActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<AddGroupActivity> {}
}
