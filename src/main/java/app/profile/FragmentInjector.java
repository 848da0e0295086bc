/*
 * Static setters that write a navigator, an executors module and a view-model factory straight
 * into a ProfileFragment's package-visible fields. Each call overwrites the field, so the last
 * call wins.
 */
package app.profile;

import androidx.lifecycle.ViewModelProvider;

import app.di3.ExecutorsModule;

public final class FragmentInjector {

    /**
     * The navigator is stored in the fragment's router field.
     */
    public static void setNavigator(ProfileFragment instance,
                                    ProfileNavigator navigator) {
        instance.router = navigator;
    }

    public static void setSchedulers(ProfileFragment instance,
                                   ExecutorsModule schedulers) {
        instance.schedulers = schedulers;
    }

    public static void setViewModelFactory(
            ProfileFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
