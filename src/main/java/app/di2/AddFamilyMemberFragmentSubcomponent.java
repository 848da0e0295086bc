/*
 * Declares two Dagger Android injectors: one for family.add.AddFamilyMemberFragment and a nested
 * one for app.family3.AddFamilyMemberFragment. Each Builder factory is typed to its own fragment
 * class.
 */
package app.di2;

import family.add.AddFamilyMemberFragment;

public interface AddFamilyMemberFragmentSubcomponent extends dagger.android.AndroidInjector<AddFamilyMemberFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<AddFamilyMemberFragment> {}

    interface AddFamilyMemberFragment2Subcomponent extends dagger.android.AndroidInjector<app.family3.AddFamilyMemberFragment> {

        interface Builder extends dagger.android.AndroidInjector.Factory<app.family3.AddFamilyMemberFragment> {
        }
    }
}
