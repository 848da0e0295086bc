/*
 * Writes the router and view model factory fields of a CreditsFragment; both must run before the
 * fragment's onViewCreated, which reads them.
 */
package app.credits2;

import androidx.lifecycle.ViewModelProvider;

import app.credits.CreditsNavigator;

public final class CreditsFragmentInjector {
    public static void injectRouter(CreditsFragment instance, CreditsNavigator router) {
        instance.router = router;
    }

    public static void injectViewModelFactory(CreditsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
