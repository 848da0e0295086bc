// Stand-in for Play services Maps' LatLngBounds (play-services-maps is not served here): a value class.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * No check here that southwest lies south of northeast, which the real class throws on.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
