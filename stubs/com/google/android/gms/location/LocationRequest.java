// Stand-in for Play services' LocationRequest (play-services-location is not served here; see
// LocationServices).
package com.google.android.gms.location;

public final class LocationRequest {
    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private int priority = 102;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    // The obfuscated names the app's LocationModule calls.
    public LocationRequest f1(long millis) { return setInterval(millis); }
    public LocationRequest e1(long millis) { return setFastestInterval(millis); }
    public LocationRequest g1(int priority) { return setPriority(priority); }

    public long getInterval() {
        return interval;
    }
}
