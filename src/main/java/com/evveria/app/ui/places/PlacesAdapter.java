/*
 * Shows place autocomplete predictions in a RecyclerView, with an extra leading row for the typed
 * query whenever one is set. Filtering runs requestPredictions on the Filter's worker thread, and
 * publishResults, on the main thread, swaps in the new list and refreshes. The query, predictions
 * and selectedPosition fields are shared by binding, counting and click handling. The query offset
 * must be applied whenever an adapter position is turned into a list index. Taps go to the
 * PredictionListener, which receives adapter positions.
 */
package com.evveria.app.ui.places;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlaceItemBinding;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.muehlemann.evveria.app.R;

import com.google.android.gms.common.data.DataBufferUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.PredictionViewHolder>
    implements Filterable {

  /**
   * Passed to the primary and secondary text getters, which apply it to the parts of the text that
   * match the query.
   */
  private static final CharacterStyle BOLD_STYLE = new StyleSpan(Typeface.BOLD);


  /**
   * Null until the first publish; getItemCount reports 0 while it is null, even if a query is set.
   */
  private ArrayList<AutocompletePrediction> predictions;
  private GeoDataClient geoDataClient;

  private LatLngBounds bounds;

  private AutocompleteFilter filter;

  Context context;
  private int selectedPosition = -1;

  public PlacesAdapter(Context context, GeoDataClient geoDataClient,
      LatLngBounds bounds, AutocompleteFilter filter) {
    this.context=context;
    this.geoDataClient = geoDataClient;
    this.bounds = bounds;
    this.filter = filter;
  }

  /**
   * Blocks the calling thread for up to 60 seconds, so it must run off the main thread, as
   * Filter.performFiltering does. Errors from the wait are logged. Returns null if the wait times
   * out or is interrupted, or if reading the result fails.
   */
  private ArrayList<AutocompletePrediction>
  requestPredictions(CharSequence constraint) {
    Log.d("constraint ", "getAutocomplete " + constraint);

    Task<AutocompletePredictionBufferResponse> results =
        geoDataClient.getAutocompletePredictions(constraint.toString(), bounds, filter);

    // Wait for predictions, set the timeout.
    try {
      // An ExecutionException is only logged and execution falls through. getResult on the failed
      // task then throws RuntimeExecutionException, which the second try turns into a toast and a
      // null result.
      Tasks.await(results, 60, TimeUnit.SECONDS);
    } catch (ExecutionException e) {
      e.printStackTrace();
    } catch (InterruptedException e) {
      e.printStackTrace();
      Thread.currentThread().interrupt();
      return null;
    } catch (TimeoutException e) {
      e.printStackTrace();
      return null;
    }

    try {
      AutocompletePredictionBufferResponse autocompletePredictions = results.getResult();

      // freezeAndClose copies the buffer's entries into a list and closes the buffer, so the list
      // stays usable afterwards.
      return DataBufferUtils.freezeAndClose(autocompletePredictions);
    } catch (RuntimeExecutionException e) {
      Toast.makeText(context, "Error contacting API: " + e.toString(),
          Toast.LENGTH_SHORT).show();
      return null;
    }
  }

  // The free-text query row is shown first whenever a query is set.
  private int getOffset() {
    Log.d("getOffset ", "getAutocomplete " + query);

    // For example, the query "cafe" gives 1, while null or "" gives 0.
    return TextUtils.isEmpty(query) ? 0 : 1;
  }

  @Override public Filter getFilter() {
    return new Filter() {
      @Override public CharSequence convertResultToString(Object resultValue) {
        if (resultValue instanceof AutocompletePrediction) {
          return ((AutocompletePrediction) resultValue).getFullText(null);
        } else {
          return super.convertResultToString(resultValue);
        }
      }

      // A null constraint yields an empty list with count 0. A null from requestPredictions is
      // stored as values, with count 0.
      @Override protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        ArrayList<AutocompletePrediction> filterData = new ArrayList<>();
        if (constraint != null) {
          filterData = requestPredictions(constraint);
        }
        filterResults.values = filterData;
        filterResults.count =  filterData != null ? filterData.size() : 0 ;
        return filterResults;
      }

      // A count of 0, including null values, installs a fresh empty list, so predictions stays
      // non-null after the first publish. The cast depends on performFiltering storing an
      // ArrayList.
      @Override protected void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList<AutocompletePrediction> filterData = new ArrayList<>();
        if (results != null && results.count > 0) {
          filterData = (ArrayList<AutocompletePrediction>) results.values;
        }
        predictions = filterData;
        notifyDataSetChanged();
      }
    };
  }

  @Override public int getItemCount() {
    // With the query "cafe" and 5 predictions this gives 6 rows; with no query it gives 5.
    return predictions != null ? predictions.size() + getOffset() : 0;
  }

  /**
   * Clearing the query drops the offset to 0, so once the list is empty the count becomes 0.
   */
  public void clearPredictions() {
    if (predictions != null && predictions.size() > 0) {
      predictions.clear();
    }
    setQuery(null);
    notifyDataSetChanged();
  }

  /**
   * Takes an adapter position: with a query set, position 3 reads predictions[2], so callers must
   * not pass the free-text row's position.
   */
  public AutocompletePrediction getPrediction(int position) {
    return predictions.get(position - getOffset());
  }

  public void resetSelection() {
    selectedPosition = -1;
    notifyDataSetChanged();
  }

  /**
   * With a query set, position 0 is bound as the free-text row. Every other position is shifted by the offset to
   * index predictions.
   */
  @Override public void onBindViewHolder(PredictionViewHolder holder, int position) {
    if (position >= getOffset()) {
      int predctionPosition = position - getOffset();
      holder.bind(predictions.get(predctionPosition),
          selectedPosition == predctionPosition);
    }
    else {
      holder.bindQuery();
    }
  }

  @Override public PredictionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View itemView = inflater.inflate(R.layout.item_place,parent,false);
    return new PredictionViewHolder(itemView);
  }

  /**
   * An inner class, so it can read the adapter's query, predictions, listener and selection.
   */
  public class PredictionViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {
    private PlaceItemBinding binding;

    public PredictionViewHolder(final View itemView) {
      super(itemView);
      binding = PlaceItemBinding.bind(itemView);
    }

    /**
     * The same listener goes on both text views and the root, so a tap anywhere in the row reaches
     * onClick. The typeface is reset to normal because a recycled holder may last have shown the
     * bold query row.
     */
    public void bind(AutocompletePrediction prediction, boolean selected) {
      binding.placeTitleTv.setText(prediction.getPrimaryText(BOLD_STYLE));
      binding.placeSubTitleTv.setText(prediction.getSecondaryText(BOLD_STYLE));
      binding.placeTitleTv.setOnClickListener(this);
      binding.getRoot().setOnClickListener(this);
      binding.placeSubTitleTv.setOnClickListener(this);
      binding.placeProgress.setVisibility(selected ? View.VISIBLE : View.GONE);
      binding.placeTitleTv.setTypeface(binding.placeTitleTv.getTypeface(), Typeface.NORMAL);
      Log.d("getFullText ", "getFullText " + prediction.getFullText(BOLD_STYLE));
    }

    /**
     * Clears the subtitle and hides the spinner because a recycled holder may still show
     * prediction content.
     */
    public void bindQuery() {
      binding.placeTitleTv.setText(query);
      binding.placeTitleTv.setOnClickListener(this);
      binding.getRoot().setOnClickListener(this);
      binding.placeSubTitleTv.setOnClickListener(this);
      binding.placeSubTitleTv.setText("");
      binding.placeProgress.setVisibility(View.GONE);
      binding.placeTitleTv.setTypeface(binding.placeTitleTv.getTypeface(), Typeface.BOLD);
    }

    /**
     * With a query set, row 0 returns the raw query. Other rows record their adapter position as selected, show
     * their spinner and pass that adapter position on.
     */
    @Override public void onClick(View v) {
      // Without a listener a tap does nothing, and the spinner is not shown either.
      if (listener != null) {
        if (getAdapterPosition() >= getOffset()) {
          selectedPosition = getAdapterPosition();
          binding.placeProgress.setVisibility(View.VISIBLE);
          listener.onPredictionSelected(predictions, getAdapterPosition());
        }
        else {
          listener.onFreeTextSelected(query);
        }
      }
    }
  }

  PredictionListener listener;

  /**
   * Changes the row offset without notifying. applyQuery follows it with a filter pass whose
   * publish refreshes the list, and clearPredictions notifies on its own.
   */
  public void setQuery(String query) {
    this.query = query;
  }

  private String query;

  public void setListener(PredictionListener listener) {
    this.listener = listener;
  }

  public interface PredictionListener {
    void onPredictionSelected(ArrayList<AutocompletePrediction>predictions, int position);

    void onFreeTextSelected(String query);
  }
}
