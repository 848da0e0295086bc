/*
 * Lets the user search for a place and returns the choice through the injected PlacePickerActivity
 * presenter. Text from the toolbar search view is debounced and passed to applyQuery, which feeds
 * PlacesAdapter's filter, and the adapter reports taps back through PredictionListener. A tapped
 * prediction goes to PlacesViewModel.fetchPlace, and its result event reaches onPlaceSelected and
 * then the presenter. Error messages are shown as toasts, and loading changes clear the adapter's
 * row spinner. Tapping the free-text row delivers the typed text directly.
 */
package com.evveria.app.ui.places;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.di3.ExecutorsModule;
import app.places.PlacePickerActivity;
import app.ui.binding.PlacesActivityBinding;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.ui.custom.EvveriaSearchView;
import com.evveria.app.ui.places.model.PlaceResult;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PlacesActivity extends BaseActivity implements PlacesAdapter.PredictionListener {

  private static final LatLngBounds ZERO_BOUNDS =
      new LatLngBounds(new LatLng(0, 0), new LatLng(0, 0));

  /**
   * Holds the search-text subscription; disposing it in onDestroy stops queries from reaching the
   * adapter after the activity is gone.
   */
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  /**
   * Creates the PlacesViewModel through a provider keyed to this activity, so the same instance
   * survives configuration changes.
   */
  ViewModelProvider.Factory viewModelFactory;
  private PlacesViewModel viewModel;

  private PlacesActivityBinding binding;

  private String query;
  private PlacesAdapter adapter;

  protected GeoDataClient geoDataClient;
  ExecutorsModule schedulers;

  PlacePickerActivity presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = PlacesActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setSupportActionBar(binding.actionBarFrame.toolbar);
    // The search layout must be inflated and searchView bound before the Rx subscription below
    // reads searchView.
    View toolbarSearchContainer = showLayout(R.layout.layout_toolbar_search);
    bindSearchView(toolbarSearchContainer);
    viewModel = new ViewModelProvider(PlacesActivity.this, viewModelFactory).get( PlacesViewModel.class);
    viewModel.getLoadingLiveData().observe(this, createLoadingObserver());
    viewModel.getErrorLiveData().observeEvent(this, createPlaceIdObserver());
    viewModel.getResultLiveData().observeEvent(this, createPlaceObserver());

    int placeType = 0;
    if(getIntent() != null && getIntent().hasExtra("place_filter_type")) {
      placeType = getIntent().getIntExtra("place_filter_type",0);
    }

    AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
        .setTypeFilter(placeType)
        .build();

    adapter = new PlacesAdapter(this, geoDataClient, null, typeFilter);
    adapter.setListener(this);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerPlaces.getContext(),
        DividerItemDecoration.VERTICAL);
    Drawable dividerDrawable = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.item_divider);
    if(dividerDrawable != null) {
      dividerItemDecoration.setDrawable(dividerDrawable);
    }
    binding.recyclerPlaces.addItemDecoration(dividerItemDecoration);
    binding.recyclerPlaces.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
    binding.recyclerPlaces.setAdapter(adapter);


    // debounce waits for 300 ms without new text, so if p, pa and par arrive within 300 ms of each
    // other, only par is emitted. distinctUntilChanged then drops an emission equal to the one
    // before it, and observeOn runs applyQuery on the main thread because it changes the adapter.
    disposables.add(
        app.rx.RxSearchView.fromView(searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .subscribe(createQueryConsumer()));

    if(getIntent() != null && getIntent().hasExtra("place_query")) {
      String placeQuery = getIntent().getStringExtra("place_query");
      searchView.setQuery(placeQuery, false);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    disposables.dispose();
  }

  private io.reactivex.functions.Consumer<String> createQueryConsumer() {
    return (final String query) -> applyQuery(query);
  }

  private void bindSearchView(View modalHeader) {
    searchView = modalHeader.findViewById(R.id.view_search);
    searchView.setQueryHint(getString(R.string.search_hint));
  }

  /**
   * Null or empty text clears the list and the adapter's query, which removes the free-text row.
   * Otherwise the query is set before filtering, so the row offset is in place when results
   * publish.
   */
  private void applyQuery(String query) {
    this.query = query;
    if (TextUtils.isEmpty(query)) {
      adapter.clearPredictions();
    }
    else {
      adapter.setQuery(this.query);
      adapter.getFilter().filter(query);
    }
  }

  private Observer<String> createPlaceIdObserver() {
    return (final String placeId) -> onPlaceIdResolved(placeId);
  }

  private Observer<Boolean> createLoadingObserver() {
    return loading -> onLoadingChanged(loading);
  }

  private Observer<PlaceResult> createPlaceObserver() {
    return place -> onPlaceSelected(place);
  }

  /**
   * Receives messages from the error event stream and shows each one as a toast through the
   * presenter.
   */
  private void onPlaceIdResolved(String errorMessage) {
    presenter.showToastText(getApplicationContext(), errorMessage);
  }

  private void onPlaceSelected(PlaceResult result) {
    presenter.deliverResult(this, result);
  }

  /**
   * The loading value is ignored; any change clears the selection, so no row keeps its spinner.
   */
  private void onLoadingChanged(Boolean shown) {
    adapter.resetSelection();
  }

  /**
   * Replaces whatever the toolbar frame held, so repeated calls leave a single header. Inflating
   * without a parent needs the explicit MATCH_PARENT layout params.
   */
  public View showLayout(Integer idOfLayout) {
    binding.actionBarFrame.toolbarFrame.removeAllViews();
    View placesSearchView = getLayoutInflater().inflate(idOfLayout, null, false);
    placesSearchView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    binding.actionBarFrame.toolbarFrame.addView(placesSearchView);
    getSupportActionBar().show();
    return placesSearchView;
  }

  /**
   * position is an adapter position that counts the free-text row; getPrediction subtracts that
   * offset before reading the list.
   */
  @Override public void onPredictionSelected(ArrayList<AutocompletePrediction>prediction, int position) {
    viewModel.fetchPlace(adapter.getPrediction(position));
  }

  /**
   * The result carries only the typed text as its address, with no coordinates, and skips the view
   * model lookup.
   */
  @Override public void onFreeTextSelected(String query) {
    PlaceResult place = new PlaceResult();
    place.setAddress(query);
    presenter.deliverResult(this,place);
  }

  private EvveriaSearchView searchView;
}
