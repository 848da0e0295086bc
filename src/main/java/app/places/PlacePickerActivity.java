/*
 * Returns a chosen place to a parent activity as an OK result under the "place_data" extra, then
 * finishes that activity; a null parent is ignored.
 */
package app.places;

import android.app.Activity;
import android.content.Intent;

import app.tour.UiHelper;

import com.evveria.app.ui.places.model.PlaceResult;

public class PlacePickerActivity extends UiHelper {

    public void deliverResult(Activity parent, PlaceResult place) {
        if (parent == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("place_data", place);

        parent.setResult(Activity.RESULT_OK, intent);
        parent.finish();
    }
}
