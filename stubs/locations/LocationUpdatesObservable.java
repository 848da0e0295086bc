// Stand-in for android-reactive-location2's LocationUpdatesObservable (pl.charmas, not served
// here): the stand-in fused location's fixes, the last known one first, until unsubscribed.
package locations;

import android.location.Location;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Observable;
import observables.ApiClientObservable;
import observables.LocationContext;
import observables.ObservableFactory;

public class LocationUpdatesObservable {
    public static Observable<Location> create(LocationContext context, ObservableFactory factory, LocationRequest request) {
        return ApiClientObservable.create(context, factory, LocationServices.API).flatMap(client ->
                Observable.<Location>create(emitter -> {
                    // Sending the last known fix first belongs to this stub only; the library's
                    // updates observable forwards only the fixes that requestLocationUpdates
                    // delivers.
                    Location last = LocationServices.FusedLocationApi.getLastLocation(client);
                    if (last != null) {
                        emitter.onNext(last);
                    }
                    LocationListener listener = emitter::onNext;
                    LocationServices.FusedLocationApi.requestLocationUpdates(client, request, listener);
                    emitter.setCancellable(() -> LocationServices.FusedLocationApi.removeLocationUpdates(client, listener));
                }));
    }
}
