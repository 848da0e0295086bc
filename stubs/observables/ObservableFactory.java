// Stand-in for android-reactive-location2's ObservableFactory (pl.charmas, not served here): makes
// the location client the stand-in LocationServices read the platform location of.
package observables;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Every call builds a new, already connected LocalApiClient.
 */
public class ObservableFactory {
    private final LocationContext locationContext;

    public ObservableFactory(LocationContext locationContext) {
        this.locationContext = locationContext;
    }

    GoogleApiClient createClient() {
        return new LocalApiClient(locationContext.context);
    }
}
