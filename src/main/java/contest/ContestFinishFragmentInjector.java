/*
 * Assigns ContestFinishFragment's navigator and view model factory from outside the class, by
 * writing straight into its package-private fields.
 */
package contest;

import androidx.lifecycle.ViewModelProvider;

// This class is used for injection of ContestFinishFragment.
public final class ContestFinishFragmentInjector {

	public static void setNavigator(ContestFinishFragment instance, ContestNavigator navigator) {
		instance.navigator = navigator;
	}

	public static void setViewModelFactory(ContestFinishFragment instance, ViewModelProvider
			.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
