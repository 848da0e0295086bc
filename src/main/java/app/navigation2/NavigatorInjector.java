package app.navigation2;

import app.util.AppPreferences;

/**
 * Static setters for the injected fields of {@link EventNavigator}.
 */
public final class NavigatorInjector {

	/**
	 * Writes the package-private router field directly. No null check is made.
	 */
	public static void injectRouter(EventNavigator instance, AppPreferences router) {
		instance.router = router;
	}

}
