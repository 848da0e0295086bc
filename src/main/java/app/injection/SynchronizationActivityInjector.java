package app.injection;

import com.evveria.app.ui.main.preferences.synchronization.SynchronizationActivityV2;

/**
 * Static setter for the injected field of {@link SynchronizationActivityV2}.
 */
public final class SynchronizationActivityInjector {

	/**
	 * Assigns the router field directly. A null router is stored as given.
	 */
	public static void injectDependency(SynchronizationActivityV2 instance,
	                                    SynchronizationRouter synchronizationRouter) {
		instance.router = synchronizationRouter;
	}

}
