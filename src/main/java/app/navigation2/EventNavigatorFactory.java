/*
 * Dagger factory: each get() builds a fresh EventNavigator, leaving router for NavigatorInjector.
 */
package app.navigation2;

import dagger.internal.Factory;

public final class EventNavigatorFactory implements Factory<EventNavigator> {

	public static EventNavigator newInstance() {
		return new EventNavigator();
	}

	@Override
	public EventNavigator get() {
		return newInstance();
	}
}
