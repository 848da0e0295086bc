/*
 * Builds the location objects: a periodic LocationRequest, a settings request that wraps a given
 * request, an async LocationConfig, and a LocationClient made from the Application and a config.
 * Each method creates a new object per call and keeps no state between calls.
 */
package app.di2;

import android.app.Application;

import app.location.LocationClient;
import app.location.LocationConfig;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public class LocationModule {

    static LocationRequest provideLocationRequest() {
        final LocationRequest request = new LocationRequest();
        // 60000 ms asks for an update about once a minute, while the fastest interval of 30000 ms
        // lets updates arrive as often as every 30 seconds.
        request.setInterval(60000);
        request.setFastestInterval(30000);
        request.setPriority(100);
        return request;
    }

    static LocationSettingsRequest provideLocationSettingsRequest(LocationRequest locationRequest) {
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.setAlwaysShow(true);
        // The settings check covers exactly the request passed in, for example the one
        // provideLocationRequest builds.
        builder.addLocationRequest(locationRequest);
        return builder.build();
    }

    static LocationClient provideLocationProvider(Application application, LocationConfig config) {
        return new LocationClient(application, config);
    }

    static LocationConfig provideLocationConfig() {
        return LocationConfig.builder()
                .setAsync(true)
                .build();
    }
}
