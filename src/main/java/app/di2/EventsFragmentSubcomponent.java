/*
 * Dagger Android injector for ui.EventsFragment, with Builder as its factory.
 */
package app.di2;

public interface EventsFragmentSubcomponent extends dagger.android.AndroidInjector<ui.EventsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ui.EventsFragment> {
    }
}
