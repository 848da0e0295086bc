// Stand-in for android-reactive-location2's LastKnownLocationObservable (pl.charmas, not served
// here): the last fix of the stand-in fused location, if there is one.
package locations;

import android.location.Location;

import com.google.android.gms.location.LocationServices;

import io.reactivex.Observable;
import observables.ApiClientObservable;
import observables.LocationContext;
import observables.ObservableFactory;

public class LastKnownLocationObservable {
    public static Observable<Location> create(LocationContext context, ObservableFactory factory) {
        return ApiClientObservable.create(context, factory, LocationServices.API).flatMap(client -> {
            Location location = LocationServices.FusedLocationApi.getLastLocation(client);
            return location == null ? Observable.<Location>empty() : Observable.just(location);
        });
    }
}
