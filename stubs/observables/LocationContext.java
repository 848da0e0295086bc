// Stand-in for android-reactive-location2's LocationContext (pl.charmas, not served here): the
// application context the location calls read, and the app's location settings.
package observables;

import android.content.Context;

/**
 * Stores the application context that new clients are given.
 */
public class LocationContext {
    final Context context;
    final Object config;

    public LocationContext(Context context, Object config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }
}
