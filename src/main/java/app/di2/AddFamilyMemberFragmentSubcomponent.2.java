package app.di2;

/**
 * Subcomponent for AddFamilyMemberFragment; Builder must keep the same type argument.
 */
public interface AddFamilyMemberFragmentSubcomponent extends dagger.android.AndroidInjector<app.family3.AddFamilyMemberFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.family3.AddFamilyMemberFragment> {
    }
}
