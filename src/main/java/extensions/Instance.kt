/*
 * Lets any ConfigScope return the ConfigSource.getInstance() value without using the receiver.
 */
package extensions

fun ConfigScope.defaultInstance(): ConfigSource = ConfigSource.getInstance()
