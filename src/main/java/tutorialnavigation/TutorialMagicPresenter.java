/*
 * Navigator with two steps. showTutorial puts TutorialMagicFragment into the container with the
 * group id and origin. startScanning leaves the tutorial, opening the scanner first only when no
 * origin was given.
 */
package tutorialnavigation;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.documents.scanning.ScanningDocumentActivity;
import com.evveria.app.ui.documents.tutorial.TutorialMagicFragment;

import app.tour.UiHelper;

/**
 * TutorialMagicActivity's navigator: shows how a scan works, then goes on to the scanner.
 */
public class TutorialMagicPresenter extends UiHelper {

    public void showTutorial(Activity activity, FragmentManager fragmentManager, String groupId, String routerFrom) {
        // Skipped when the container already holds the tutorial, as after recreation, so a second
        // copy is not stacked.
        if (!(fragmentManager.findFragmentById(R.id.container) instanceof TutorialMagicFragment)) {
            fragmentManager.beginTransaction()
                    .replace(R.id.container, TutorialMagicFragment.newInstance(groupId, routerFrom))
                    .commit();
        }
    }

    /**
     * Opened from a screen of the scan flow (routerFrom names it), the tutorial just closes;
     * otherwise this was the first scan, and the scanner opens in its place.
     */
    public void startScanning(Activity activity, String groupId, String routerFrom) {
        // Only null counts as no origin; any string, even an empty one, just finishes.
        if (routerFrom == null) {
            Intent intent = new Intent(activity, ScanningDocumentActivity.class);
            intent.putExtra("group_id", groupId);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
