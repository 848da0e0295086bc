package app.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import locations.LastKnownLocationObservable;
import locations.LocationUpdatesObservable;

import observables.ApiClientObservable;
import observables.LocationContext;
import observables.ObservableFactory;
import observables.PendingResultSource;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

/**
 * Exposes Play services location calls as Observable values built from one shared LocationContext and
 * ObservableFactory pair.
 */
public class LocationClient {

    private final LocationContext fusedClient;
    private final ObservableFactory settingsClient;

    public LocationClient(Context context, LocationConfig config) {
        fusedClient = new LocationContext(context, config);
        // settingsClient is built from fusedClient, so fusedClient must be assigned first.
        settingsClient = new ObservableFactory(fusedClient);
    }

    /**
     * Wraps a PendingResult in PendingResultSource so it fits the same Observable type the other methods
     * return.
     */
    public static <T extends Result> Observable<T> toRxSingle(PendingResult<T> task) {
        return Observable.create(new PendingResultSource<>(task));
    }

    public Observable<LocationSettingsResult> checkSettings(final LocationSettingsRequest request) {
        // The settings request is sent only after a client for LocationServices.API has been resolved, and it
        // is sent against that client.
        return resolveApis(com.google.android.gms.location.LocationServices.API)
                .flatMap(new Function<GoogleApiClient, Observable<LocationSettingsResult>>() {
                    @Override
                    public Observable<LocationSettingsResult> apply(GoogleApiClient client) {
                        return toRxSingle(com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(client, request));
                    }
                });
    }


    /**
     * Each call creates a new source from the same shared context and factory.
     */
    public Observable<GoogleApiClient> resolveApis(Api... apis) {
        return ApiClientObservable.create(fusedClient, settingsClient, apis);
    }

    public Observable<Location> lastLocation() {
        return LastKnownLocationObservable.create(fusedClient, settingsClient);
    }

    public Observable<Location> locationUpdates(final LocationRequest request) {
        return LocationUpdatesObservable.create(fusedClient, settingsClient, request);
    }
}
