/*
 * Dagger Android injector for app.family.ui.FamilyInvitationsFragment, with a matching Builder
 * factory.
 */
package app.di2;

import app.family.ui.FamilyInvitationsFragment;

public interface FamilyInvitationsFragmentSubcomponent extends dagger.android.AndroidInjector<FamilyInvitationsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<FamilyInvitationsFragment> {}
}
