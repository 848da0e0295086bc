/*
 * Dagger Android injector for CreateGroupActivityV2, with a Builder factory typed to that
 * activity.
 */
package app.di2;

import com.evveria.app.ui.group.add.create.CreateGroupActivityV2;

public interface CreateGroupActivityV2Subcomponent extends dagger.android.AndroidInjector<CreateGroupActivityV2> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CreateGroupActivityV2> {}
}
