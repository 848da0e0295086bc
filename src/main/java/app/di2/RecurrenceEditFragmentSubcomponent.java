package app.di2;

import app.recurrence.RecurrenceEditFragment;

/**
 * Subcomponent for RecurrenceEditFragment; its Builder must name the same type argument.
 */
public interface RecurrenceEditFragmentSubcomponent extends uk.b_2<RecurrenceEditFragment> {
    interface Builder extends uk.b_2.a_2<RecurrenceEditFragment> {}
}
