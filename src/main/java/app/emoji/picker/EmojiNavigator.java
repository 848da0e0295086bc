/*
 * Moves between screens of the emoji picker: it puts the search fragment into the container, and
 * it hands a chosen emoji back to the calling activity as its result.
 */
package app.emoji.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;

import app.tour.UiHelper;

public class EmojiNavigator extends UiHelper {

    public void showSearchFragment(Activity activity, FragmentManager fragmentManager) {
        Fragment searchFragment = fragmentManager.findFragmentById(
                R.id.container);

        // Replaces the fragment only when the container doesn't already hold a search fragment, so
        // repeated calls don't rebuild the screen; the instanceof check alone already covers null.
        if (searchFragment == null || !(searchFragment instanceof EmojiSearchFragment)) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(
                    R.id.container,
                    EmojiSearchFragment.newInstance());
            fragmentTransaction.commit();

            // Rebuilds the options menu for the new fragment.
            activity.invalidateOptionsMenu();
        }
    }

    public void returnEmojiResult(Activity activity, String selectedEmoji) {
        if(activity == null) {
            return;
        }

        Intent resultIntent = new Intent();
        // The caller reads the chosen emoji from the "unicode" extra.
        resultIntent.putExtra("unicode", selectedEmoji);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
