/*
 * Assigns FamilyFragment's package-private dependencies: member-selection preferences, the
 * navigator and the view-model factory. The navigator and the factory are used in onViewCreated,
 * so their setters must run before it.
 */
package agenda;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.EventNavigator;
import app.util.AppPreferences;

public final class FamilyFragmentInjector {

    public static void injectMemberSelector(FamilyFragment fragment, AppPreferences memberSelector) {
        fragment.memberSelector = memberSelector;
    }

    public static void injectNavigator(FamilyFragment fragment, EventNavigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectViewModelFactory(FamilyFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
