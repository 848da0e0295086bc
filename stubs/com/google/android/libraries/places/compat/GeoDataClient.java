// Stand-in for the Places SDK compat library's GeoDataClient (see Places): autocomplete and
// getPlaceById answer from the place list file. A prediction matches when its name or address
// contains the query, ignoring case.
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GeoDataClient {
    private static final int NOT_FOUND = 9013;

    private final String placesFile;

    GeoDataClient(String placesFile) {
        this.placesFile = placesFile;
    }

    /**
     * Bounds and filter are ignored, so results are not biased to an area as the real client
     * biases them.
     */
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, LatLngBounds bounds, AutocompleteFilter filter) {
        String needle = query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : readPlaces()) {
            String name = place.getName().toString();
            String address = place.getAddress().toString();
            if (name.toLowerCase(Locale.ROOT).contains(needle) || address.toLowerCase(Locale.ROOT).contains(needle)) {
                predictions.add(new AutocompletePrediction(place.getId(), name, address, needle));
            }
        }
        return Tasks.forResult(new AutocompletePredictionBufferResponse(predictions));
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        List<Place> found = new ArrayList<>();
        for (String id : placeIds) {
            for (Place place : readPlaces()) {
                if (place.getId().equals(id)) {
                    found.add(place);
                }
            }
        }
        if (found.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(NOT_FOUND, "NOT_FOUND")));
        }
        return Tasks.forResult(new PlaceBufferResponse(found));
    }

    private List<Place> readPlaces() {
        List<Place> places = new ArrayList<>();
        if (placesFile == null) {
            return places;
        }
        try {
            for (String line : Files.readAllLines(Paths.get(placesFile), StandardCharsets.UTF_8)) {
                String[] field = line.split("\\|");
                if (field.length == 5) {
                    places.add(new Place(field[0].trim(), field[1].trim(), field[2].trim(),
                            new LatLng(Double.parseDouble(field[3].trim()), Double.parseDouble(field[4].trim()))));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the place list " + placesFile, e);
        }
        return places;
    }
}
