/*
 * Puts a NewsFragment for one group into the shared container, unless one is already shown.
 */
package app.news;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.news2.NewsFragment;
import app.tour.UiHelper;

/**
 * Shows a group's history: the news feed of that one group.
 */
public class NewsContainerNavigator extends UiHelper {

    public void showNewsContainer(Activity activity, FragmentManager fragmentManager, String groupId) {
        Fragment current = fragmentManager.findFragmentById(containerId);
        // A NewsFragment that is already there is kept even for another groupId, and the replace
        // is not added to the back stack.
        if (!(current instanceof NewsFragment)) {
            fragmentManager.beginTransaction()
                    .replace(containerId, NewsFragment.newInstance(groupId))
                    .commit();
        }
    }
}
