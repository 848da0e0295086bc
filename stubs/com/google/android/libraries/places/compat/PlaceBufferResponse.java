// Stand-in for the Places SDK compat library's PlaceBufferResponse (see Places).
package com.google.android.libraries.places.compat;

import java.util.List;

public final class PlaceBufferResponse extends ListBuffer<Place> {
    PlaceBufferResponse(List<Place> places) {
        super(places);
    }
}
