/*
 * Dagger Android injector for PlacesActivity, with a Builder factory typed to that activity.
 */
package app.di2;

import com.evveria.app.ui.places.PlacesActivity;

public interface PlacesActivitySubcomponent extends dagger.android.AndroidInjector<PlacesActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PlacesActivity> {}
}
