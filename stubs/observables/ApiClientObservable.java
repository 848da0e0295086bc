// Stand-in for android-reactive-location2's ApiClientObservable (pl.charmas, not served here):
// emits the connected location client.
package observables;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import io.reactivex.Observable;

/**
 * Emits a new client; context and apis are ignored.
 */
public class ApiClientObservable {
    public static Observable<GoogleApiClient> create(LocationContext context, ObservableFactory factory, Api... apis) {
        return Observable.fromCallable(factory::createClient);
    }
}
