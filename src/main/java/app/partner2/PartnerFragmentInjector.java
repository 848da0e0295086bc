/*
 * Sets PartnerFragment's package-private navigator and view model factory; the factory must be set
 * before onCreateView runs.
 */
package app.partner2;

import androidx.lifecycle.ViewModelProvider;

import app.partner.PartnerCodeNavigator;

public final class PartnerFragmentInjector {

    public static void injectNavigator(PartnerFragment partnerFragment,
            PartnerCodeNavigator navigator) {
        partnerFragment.navigator = navigator;
    }

    public static void injectViewModelFactory(PartnerFragment partnerFragment,
            ViewModelProvider.Factory viewModelFactory) {
        partnerFragment.viewModelFactory = viewModelFactory;
    }
}
