/*
 * Injector for app.family2.FamilyDetailsFragment; Builder is the matching Dagger Android factory.
 */
package app.di2;

public interface FamilyDetailsFragmentSubcomponent extends dagger.android.AndroidInjector<app.family2.FamilyDetailsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.family2.FamilyDetailsFragment> {
    }
}
