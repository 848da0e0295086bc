/*
 * Assigns ContestRankFragment's navigator and view model factory through static setters that write
 * into its package-private fields.
 */
package contest;

import androidx.lifecycle.ViewModelProvider;

// This class is used for injection of ContestRankFragment.
public final class ContestRankFragmentInjector {

	public static void setNavigator(ContestRankFragment instance, ContestNavigator navigator) {
		instance.navigator = navigator;
	}

	public static void setViewModelFactory(ContestRankFragment instance, ViewModelProvider.Factory
			viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
