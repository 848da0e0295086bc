/*
 * Dagger Android injector for panel.PanelFragment, with Builder as its factory.
 */
package app.di2;

public interface PanelFragmentSubcomponent extends dagger.android.AndroidInjector<panel.PanelFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<panel.PanelFragment> {
    }
}
