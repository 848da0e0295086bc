/*
 * Dagger Android injector for sheet.SheetFragment, with Builder as its factory.
 */
package app.di2;

public interface SheetFragmentSubcomponent extends dagger.android.AndroidInjector<sheet.SheetFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<sheet.SheetFragment> {
    }
}
