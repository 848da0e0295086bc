/*
 * Turns a chosen autocomplete prediction into a PlaceResult with coordinates. fetchPlace seeds a
 * new selectedPlace with the prediction's full text and starts a lookup by place id, with this
 * object as its completion listener. onComplete fills in the rest, then sets loading to false and
 * posts the result, or posts the remote error's message. selectedPlace is replaced on each call,
 * so a completion fills whichever result the latest call created.
 */
package com.evveria.app.ui.places;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.tour.SingleLiveEvent;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.evveria.app.ui.places.model.PlaceResult;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class PlacesViewModel extends ViewModel
    implements OnCompleteListener<PlaceBufferResponse> {

  private final SingleLiveEvent<PlaceResult> resultLiveData =
      new SingleLiveEvent<>();
  /**
   * This class sets it only to false, and only after a successful lookup.
   */
  private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
  private final SingleLiveEvent<String> errorLiveData =
      new SingleLiveEvent<>();
  GeoDataClient geoDataClient;

  private PlaceResult selectedPlace;

  public PlacesViewModel(final GeoDataClient geoDataClient) {

    this.geoDataClient = geoDataClient;
  }

  SingleLiveEvent<String> getErrorLiveData() {
    return errorLiveData;
  }

  public void fetchPlace(final AutocompletePrediction prediction) {
    String placeId = prediction.getPlaceId();
    Task<PlaceBufferResponse> results = geoDataClient.getPlaceById(placeId);
    selectedPlace = new PlaceResult();
    // toString drops the bold span. Because the address is set here, onComplete uses the place's
    // own address only when the full text is empty.
    selectedPlace.setAddress(prediction.getFullText(new StyleSpan(Typeface.BOLD)).toString());
    results.addOnCompleteListener(this);
  }

  @Override
  public void onComplete(Task<PlaceBufferResponse> task) {
    try {
      PlaceBufferResponse places = task.getResult();
      Place place = places.get(0);
      if (TextUtils.isEmpty(selectedPlace.getAddress())) {
        selectedPlace.setAddress(place.getAddress().toString());
      }
      selectedPlace.setName(place.getId());
      selectedPlace.setLongitude(place.getLatLng().longitude);
      selectedPlace.setLatitude(place.getLatLng().latitude);
      // Released after every field is read, since places from the buffer are valid only until
      // release.
      places.release();
      loadingLiveData.setValue(false);
      resultLiveData.setValue(selectedPlace);
    } catch (com.google.android.gms.maps.model.RuntimeRemoteException exception) {
      errorLiveData.setValue(exception.getMessage());
    }
  }

  MutableLiveData<Boolean> getLoadingLiveData() {
    return loadingLiveData;
  }

  SingleLiveEvent<PlaceResult> getResultLiveData() {
    return resultLiveData;
  }
}
