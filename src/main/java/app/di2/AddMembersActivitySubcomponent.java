/*
 * Dagger Android injector for AddMembersActivity, with a nested Builder factory bound to the same
 * activity.
 */
package app.di2;

import com.evveria.app.ui.group.members.invite.AddMembersActivity;

public interface AddMembersActivitySubcomponent extends dagger.android.AndroidInjector<AddMembersActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<AddMembersActivity> {}
}
