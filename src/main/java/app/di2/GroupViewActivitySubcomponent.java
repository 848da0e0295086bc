/*
 * Dagger Android injector for GroupViewActivity, with a Builder factory typed to that activity.
 */
package app.di2;

import com.evveria.app.ui.group.view.GroupViewActivity;

public interface GroupViewActivitySubcomponent extends dagger.android.AndroidInjector<GroupViewActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<GroupViewActivity> {}
}
