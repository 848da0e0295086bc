/*
 * Holds the views of the add-participant screen: a search container, a list, a pull-to-refresh
 * wrapper, the custom search view and a shadow view. inflate builds the layout and delegates to
 * bind, which looks up the five ids in a fixed order and stops at the first one that is absent.
 * Every field is final and set only after all lookups succeed, so a returned binding never has a
 * null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.EvveriaSearchView;

public final class AddParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSearchViewParticipant;

  @NonNull
  public final RecyclerView recyclerAddEventParticipant;

  @NonNull
  public final SwipeRefreshLayout refreshAddEventParticipant;

  @NonNull
  public final EvveriaSearchView viewSearch;

  /**
   * Declared as a plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View viewShadowSearchBar;

  private AddParticipantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSearchViewParticipant,
      @NonNull RecyclerView recyclerAddEventParticipant,
      @NonNull SwipeRefreshLayout refreshAddEventParticipant,
      @NonNull EvveriaSearchView viewSearch, @NonNull View viewShadowSearchBar) {
    this.rootView = rootView;
    this.layoutSearchViewParticipant = layoutSearchViewParticipant;
    this.recyclerAddEventParticipant = recyclerAddEventParticipant;
    this.refreshAddEventParticipant = refreshAddEventParticipant;
    this.viewSearch = viewSearch;
    this.viewShadowSearchBar = viewShadowSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand afterward, so a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_add_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddParticipantBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    missingId: {
      // Lookups go in field order. For example, if only the list view is absent, the search
      // container is found first and the break happens with id equal to
      // recycler_add_event_participant.
      id = R.id.layout_search_view_participant;
      ConstraintLayout layoutSearchViewParticipant = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchViewParticipant == null) {
        break missingId;
      }

      id = R.id.recycler_add_event_participant;
      RecyclerView recyclerAddEventParticipant = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddEventParticipant == null) {
        break missingId;
      }

      id = R.id.refresh_add_event_participant;
      SwipeRefreshLayout refreshAddEventParticipant = ViewBindings.findChildViewById(rootView, id);
      if (refreshAddEventParticipant == null) {
        break missingId;
      }

      id = R.id.view_search;
      EvveriaSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_shadow_search_bar;
      View viewShadowSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowSearchBar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is a different type.
      return new AddParticipantBinding((ConstraintLayout) rootView, layoutSearchViewParticipant,
          recyclerAddEventParticipant, refreshAddEventParticipant, viewSearch, viewShadowSearchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
