/*
 * Sets PartnerCodeFragment's package-private navigator and view model factory from outside; the
 * factory must be set before onViewCreated, which builds the view model from it.
 */
package partner.code;

import androidx.lifecycle.ViewModelProvider;

import app.partner.PartnerCodeNavigator;

public final class PartnerCodeFragmentInjector {

    public static void injectNavigator(PartnerCodeFragment fragment, PartnerCodeNavigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectViewModelFactory(PartnerCodeFragment fragment,
                                              ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
