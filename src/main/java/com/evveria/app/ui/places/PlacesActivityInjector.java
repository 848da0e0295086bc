/*
 * Static setters that fill PlacesActivity's package-private dependencies. onCreate reads the view
 * model factory, geo data client and schedulers directly, so those three must be set before it.
 * The presenter is first used in later callbacks.
 */
package com.evveria.app.ui.places;

import androidx.lifecycle.ViewModelProvider;

import app.di3.ExecutorsModule;
import app.places.PlacePickerActivity;
import com.google.android.libraries.places.compat.GeoDataClient;

public final class PlacesActivityInjector {

  public static void injectViewModelFactory(final PlacesActivity target, final ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }

  public static void injectGeoDataClient(final PlacesActivity target, final GeoDataClient geoDataClient) {
    target.geoDataClient = geoDataClient;
  }

  public static void injectSchedulers(final PlacesActivity target, final ExecutorsModule schedulers) {
    target.schedulers = schedulers;
  }

  public static void injectPresenter(final PlacesActivity target, final PlacePickerActivity presenter) {
    target.presenter = presenter;
  }
}
