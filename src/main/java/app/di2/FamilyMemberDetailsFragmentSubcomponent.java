/*
 * Dagger Android injector for familymember.FamilyMemberDetailsFragment, with a Builder factory
 * typed to it.
 */
package app.di2;

import familymember.FamilyMemberDetailsFragment;

public interface FamilyMemberDetailsFragmentSubcomponent extends dagger.android.AndroidInjector<FamilyMemberDetailsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<FamilyMemberDetailsFragment> {}
}
