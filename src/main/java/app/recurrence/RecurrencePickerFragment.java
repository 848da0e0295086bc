/*
 * Ends the recurrence flow and opens the editor. finishWithRule hands a rule string back to the
 * activity, and showEditor places a RecurrenceEditFragment in the container.
 */
package app.recurrence;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Optional;

import app.tour.SingleLiveEvent;
import app.tour.UiHelper;

import org.threeten.bp.ZonedDateTime;

public class RecurrencePickerFragment extends UiHelper {
    private final SingleLiveEvent<Optional<ZonedDateTime>> selectedDate = new SingleLiveEvent<>();

    /**
     * A null activity is ignored. Result code -1 is Activity.RESULT_OK, and the rule goes under
     * the "rule" extra.
     */
    public void finishWithRule(Activity activity, String rule) {
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("rule", rule);
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    /**
     * Replaces the container only when it does not already hold a RecurrenceEditFragment, so
     * repeated calls keep the existing editor. The options menu is then invalidated so that it is
     * rebuilt.
     */
    public void showEditor(Activity activity, FragmentManager fragmentManager, String rrule, long begin, long end) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        if (fragment == null || !(fragment instanceof RecurrenceEditFragment)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, RecurrenceEditFragment.newInstance(rrule, begin, end));
            transaction.commit();
            activity.invalidateOptionsMenu();
        }
    }
}
