/*
 * Pairs a ViewModel class with the lambda that creates it.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel

class InitializerEntry<T: ViewModel>(
	val clazz: Class<T>,
	val initializer: CreationExtras.() -> T
)
