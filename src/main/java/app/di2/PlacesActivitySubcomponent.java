package app.di2;

import com.evveria.app.ui.places.PlacesActivity;

/**
 * Subcomponent for PlacesActivity; its Builder must name the same type argument.
 */
public interface PlacesActivitySubcomponent extends uk.b_2<PlacesActivity> {
    interface Builder extends uk.b_2.a_2<PlacesActivity> {}
}
