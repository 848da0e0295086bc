/*
 * Dagger Android injector for app.news2.NewsFragment, with a matching Builder factory.
 */
package app.di2;

import app.news2.NewsFragment;

public interface NewsFragmentSubcomponent extends dagger.android.AndroidInjector<NewsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<NewsFragment> { }
}
