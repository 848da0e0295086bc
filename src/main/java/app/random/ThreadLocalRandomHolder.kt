/*
 * Each random() call returns the Random held by its RandomStorage.
 */
package app.random

import java.util.Random

class ThreadLocalRandomHolder: RandomBase() {
	private val implStorage = RandomStorage()
	
	override fun random(): Random = this.implStorage.get()
}
