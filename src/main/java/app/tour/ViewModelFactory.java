/*
 * ViewModelProvider calls create with the class a screen asks for; the factory finds a provider
 * for that class in the map and calls get on it.
 */
package app.tour;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * The one ViewModelProvider.Factory that screens get injected: it builds each view model from the
 * provider the component registered for its class (or for a class it extends).
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;
    private Bundle extras;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    /** Arguments of the screen that asks for view models (its intent's extras). */
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // With no exact entry, the first registered class assignable to the requested one
            // wins, so asking for a base class returns a registered subclass. When several fit,
            // the map's iteration order decides.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            // A class with no matching entry fails here, as create must not return null.
            throw new IllegalArgumentException("No view model registered for " + modelClass);
        }
        return (T) creator.get();
    }
}
