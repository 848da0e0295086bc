/*
 * Dagger Android injector for agenda.FamilyFragment, with Builder as its factory.
 */
package app.di2;

public interface FamilyFragmentSubcomponent extends dagger.android.AndroidInjector<agenda.FamilyFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<agenda.FamilyFragment> {
    }
}
