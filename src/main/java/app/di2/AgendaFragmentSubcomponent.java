/*
 * Declares the Dagger Android injector for agenda.AgendaFragment, with Builder as its matching
 * factory.
 */
package app.di2;

public interface AgendaFragmentSubcomponent extends dagger.android.AndroidInjector<agenda.AgendaFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<agenda.AgendaFragment> {
    }
}
