// Stand-in for the Places SDK compat library's Places (places-compat is not served here, and Places
// is a Google server that is not rebuilt). Its GeoDataClient answers from a small place list given
// by a test or a run: a UTF-8 file named by the system property "places.file", one place a line,
// "id|name|address|latitude|longitude". Without the property the list is empty.
package com.google.android.libraries.places.compat;

import android.content.Context;

public final class Places {
    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        return new GeoDataClient(System.getProperty("places.file"));
    }
}
