/*
 * Dagger Android injector for MultipleChooseGroupActivity, with a nested Builder factory typed to
 * the same activity.
 */
package app.di2;

import com.evveria.app.ui.group.choosegroup.multiple.MultipleChooseGroupActivity;

public interface MultipleChooseGroupActivitySubcomponent extends dagger.android.AndroidInjector<MultipleChooseGroupActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<MultipleChooseGroupActivity> {}
}
