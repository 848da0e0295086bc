/*
 * Assigns a RecurrencePickerFragment to an edit fragment's picker field, which saving and date
 * picking use.
 */
package app.recurrence;

public final class RecurrenceEditorInjector {
    public static void injectPicker(
            RecurrenceEditFragment recurrenceEditFragment,
            RecurrencePickerFragment recurrencePickerFragment) {
        recurrenceEditFragment.picker = recurrencePickerFragment;
    }
}
