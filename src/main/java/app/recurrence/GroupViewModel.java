/*
 * Empty view model with no fields or logic of its own; only a default constructor exists.
 */
package app.recurrence;

import androidx.lifecycle.ViewModel;

public class GroupViewModel extends ViewModel {
    public GroupViewModel() {
    }
}
