package app.di2;

import family.add.AddFamilyMemberFragment;

/**
 * Subcomponent for AddFamilyMemberFragment; its Builder must name the same type argument.
 */
public interface AddFamilyMemberFragmentSubcomponent extends dagger.android.AndroidInjector<AddFamilyMemberFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<AddFamilyMemberFragment> {}
}
