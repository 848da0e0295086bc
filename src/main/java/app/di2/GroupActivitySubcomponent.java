/*
 * Dagger Android injector for GroupActivityV2, with a Builder factory typed to that activity.
 */
package app.di2;

import com.evveria.app.ui.group.GroupActivityV2;

public interface GroupActivitySubcomponent extends dagger.android.AndroidInjector<GroupActivityV2> {

    interface Builder extends dagger.android.AndroidInjector.Factory<GroupActivityV2> {}
}
