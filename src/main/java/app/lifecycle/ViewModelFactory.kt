package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
	private vararg val initializers: InitializerEntry<out ViewModel>
) : ViewModelProvider.Factory {
	
	/**
	 * Every entry whose class equals modelClass runs its initializer, and the last match's result
	 * is kept. If nothing matches, or the result is null, an IllegalArgumentException naming the
	 * class is thrown.
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
		val viewModel = initializers.fold(null as Any?) { viewModel, entry -> 
			if (entry.clazz == modelClass) entry.initializer(extras) as? T?
			else viewModel
		}
		if (viewModel == null) {
			throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
		}
		
		@Suppress("UNCHECKED_CAST")
		return viewModel as T
	}
}
