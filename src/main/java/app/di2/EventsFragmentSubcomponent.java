package app.di2;

/**
 * Subcomponent for EventsFragment; Builder must keep the same type argument.
 */
public interface EventsFragmentSubcomponent extends uk.b_2<ui.EventsFragment> {

    interface Builder extends uk.b_2.a_2<ui.EventsFragment> {
    }
}
