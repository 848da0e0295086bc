// Stand-in for the Places SDK compat library's AutocompletePredictionBufferResponse (see Places).
package com.google.android.libraries.places.compat;

import java.util.List;

public final class AutocompletePredictionBufferResponse extends ListBuffer<AutocompletePrediction> {
    AutocompletePredictionBufferResponse(List<AutocompletePrediction> predictions) {
        super(predictions);
    }
}
