/*
 * Collects pairs of a ViewModel class and its initializer, in order, and turns them into a
 * ViewModelFactory when build is called.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ExtrasBuilder {
	private val factories = mutableListOf<InitializerEntry<out ViewModel>>()
	
	fun <T: ViewModel> addInitializer(
		clazz: KClass<T>,
		initializer: CreationExtras.() -> T
	) {
		factories.add(InitializerEntry(clazz.java, initializer))
	}
	
	fun build(): ViewModelProvider.Factory = ViewModelFactory(*factories.toTypedArray())
}
