/*
 * Binds the grid-agenda calendar layout, rooted in a CoordinatorLayout, to its child views. These
 * are two buttons, a loading frame, a floating add button, a ConstraintLayout and a TableView from
 * a third-party table library. Both inflate overloads end in bind, which resolves the six children
 * by id in a fixed order and constructs the binding only when all are found. Callers get typed
 * references without further lookups; the binding does no setup on the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GridAgendaCalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppCompatButton goToButton;

  @NonNull
  public final AppCompatButton scrollToTodayButton;

  /**
   * Typed as FrameLayout, so the view under content_loading_progress_bar must be a FrameLayout or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout contentLoadingBar;

  @NonNull
  public final FloatingActionButton addEventFab;

  @NonNull
  public final ConstraintLayout fabLayout;

  /**
   * Only referenced here; this class sets no adapter or data on the table.
   */
  @NonNull
  public final TableView gridAgenda;

  private GridAgendaCalendarFragmentBinding(@NonNull CoordinatorLayout root,
      @NonNull AppCompatButton goToButton, @NonNull AppCompatButton scrollToTodayButton,
      @NonNull FrameLayout contentLoadingBar, @NonNull FloatingActionButton addEventFab,
      @NonNull ConstraintLayout fabLayout, @NonNull TableView gridAgenda) {
    this.root = root;
    this.goToButton = goToButton;
    this.scrollToTodayButton = scrollToTodayButton;
    this.contentLoadingBar = contentLoadingBar;
    this.addEventFab = addEventFab;
    this.fabLayout = fabLayout;
    this.gridAgenda = gridAgenda;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static GridAgendaCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridAgendaCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching is done below through addView,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_grid_agenda_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridAgendaCalendarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside skips the return and leaves the failing id for the error
    // message below.
    missingId: {
      id = R.id.btn_go_to;
      AppCompatButton goToButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (goToButton == null) {
        break missingId;
      }

      id = R.id.btn_scroll_to_today;
      AppCompatButton scrollToTodayButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (scrollToTodayButton == null) {
        break missingId;
      }

      id = R.id.content_loading_progress_bar;
      FrameLayout contentLoadingBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingBar == null) {
        break missingId;
      }

      id = R.id.fab_add_event;
      FloatingActionButton addEventFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addEventFab == null) {
        break missingId;
      }

      id = R.id.layout_fab;
      ConstraintLayout fabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.tv_grid_agenda;
      TableView gridAgenda = (TableView) ViewBindings.findChildViewById(rootView, id);
      if (gridAgenda == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException if the layout's root is not a
      // CoordinatorLayout.
      return new GridAgendaCalendarFragmentBinding((CoordinatorLayout) rootView, goToButton,
          scrollToTodayButton, contentLoadingBar, addEventFab, fabLayout, gridAgenda);
    }
    // Turns the id into its resource name; on this path id always belongs to a lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
