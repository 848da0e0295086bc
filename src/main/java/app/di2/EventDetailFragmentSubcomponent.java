/*
 * Dagger Android injector for EventDetailFragment, with a Builder factory typed to it.
 */
package app.di2;

import app.event.detail.EventDetailFragment;

public interface EventDetailFragmentSubcomponent extends dagger.android.AndroidInjector<EventDetailFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<EventDetailFragment> {}
}
