package app.di2;

import app.event.detail.EventDetailFragment;

/**
 * Subcomponent for EventDetailFragment; its Builder must name the same type argument.
 */
public interface EventDetailFragmentSubcomponent extends uk.b_2<EventDetailFragment> {
    interface Builder extends uk.b_2.a_2<EventDetailFragment> {}
}
