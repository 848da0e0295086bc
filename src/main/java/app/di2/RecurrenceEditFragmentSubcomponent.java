/*
 * Dagger Android injector for app.recurrence.RecurrenceEditFragment, with a matching Builder
 * factory.
 */
package app.di2;

import app.recurrence.RecurrenceEditFragment;

public interface RecurrenceEditFragmentSubcomponent extends dagger.android.AndroidInjector<RecurrenceEditFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<RecurrenceEditFragment> {}
}
