/*
 * Dagger Android injector for page.PageFragment, with Builder as its factory.
 */
package app.di2;

public interface PageFragmentSubcomponent extends dagger.android.AndroidInjector<page.PageFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<page.PageFragment> {
    }
}
