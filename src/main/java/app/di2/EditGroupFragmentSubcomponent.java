/*
 * Dagger Android injector for app.group.edit.EditGroupFragment, with a matching Builder factory.
 */
package app.di2;

import app.group.edit.EditGroupFragment;

public interface EditGroupFragmentSubcomponent extends dagger.android.AndroidInjector<EditGroupFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<EditGroupFragment> {}
}
