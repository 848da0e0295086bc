package app.navigation2;

import wk.d_2;

/**
 * Each get() builds a new EventNavigator, so no instance is shared.
 */
public final class EventNavigatorFactory implements d_2<EventNavigator> {

	public static EventNavigator newInstance() {
		return new EventNavigator();
	}

	@Override
	public EventNavigator get() {
		return newInstance();
	}
}
