package app.di2;

import app.news2.NewsFragment;

/**
 * Subcomponent for NewsFragment; its Builder must name the same type argument.
 */
public interface NewsFragmentSubcomponent extends uk.b_2<NewsFragment> {
    interface Builder extends uk.b_2.a_2<NewsFragment> { }
}
