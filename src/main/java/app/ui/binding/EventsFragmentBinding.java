/*
 * Binds the events list screen, a ConstraintLayout root with eleven children: a RecyclerView, a
 * SwipyRefreshLayout, a loading progress bar, an empty frame and empty-list text, a search layout
 * with a shadow view, and four buttons. The four buttons add an event, add a new item, load past
 * items and scroll to today. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds every child by id in the order written and stores them in public final fields.
 * Any missing child ends the lookups with a NullPointerException naming it, so a returned binding
 * has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.muehlemann.evveria.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton scrollToTodayButton;

  @NonNull
  public final FloatingActionButton addEventButton;

  @NonNull
  public final ConstraintLayout emptyFrame;

  @NonNull
  public final ConstraintLayout searchViewLayout;

  @NonNull
  public final AppCompatButton addNewItemButton;

  @NonNull
  public final AppCompatTextView emptyListText;

  @NonNull
  public final AppCompatButton loadPastItemsButton;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final RecyclerView eventsRecycler;

  @NonNull
  public final SwipyRefreshLayout refreshLayout;

  @NonNull
  public final View searchBarShadow;

  private EventsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton scrollToTodayButton, @NonNull FloatingActionButton addEventButton,
      @NonNull ConstraintLayout emptyFrame, @NonNull ConstraintLayout searchViewLayout,
      @NonNull AppCompatButton addNewItemButton, @NonNull AppCompatTextView emptyListText,
      @NonNull AppCompatButton loadPastItemsButton,
      @NonNull ContentLoadingProgressBar loadingProgress, @NonNull RecyclerView eventsRecycler,
      @NonNull SwipyRefreshLayout refreshLayout, @NonNull View searchBarShadow) {
    this.rootView = rootView;
    this.scrollToTodayButton = scrollToTodayButton;
    this.addEventButton = addEventButton;
    this.emptyFrame = emptyFrame;
    this.searchViewLayout = searchViewLayout;
    this.addNewItemButton = addNewItemButton;
    this.emptyListText = emptyListText;
    this.loadPastItemsButton = loadPastItemsButton;
    this.loadingProgress = loadingProgress;
    this.eventsRecycler = eventsRecycler;
    this.refreshLayout = refreshLayout;
    this.searchBarShadow = searchBarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.events_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported when it is missing.
    int id;
    // A break from any step below jumps past the constructor call to the throw, carrying the id of
    // the view that was not found. btn_scroll_to_today is checked first and view_shadow_search_bar
    // last, so the earliest missing one in this order is reported.
    missingId: {
      id = R.id.btn_scroll_to_today;
      AppCompatButton scrollToTodayButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTodayButton == null) {
        break missingId;
      }

      id = R.id.fab_add_event;
      // FloatingActionButton comes from the Material library. As with the other lookups, the type
      // comes from the assignment, so a view of another class under this id throws
      // ClassCastException.
      FloatingActionButton addEventButton = ViewBindings.findChildViewById(rootView, id);
      if (addEventButton == null) {
        break missingId;
      }

      id = R.id.frame_empty;
      ConstraintLayout emptyFrame = ViewBindings.findChildViewById(rootView, id);
      if (emptyFrame == null) {
        break missingId;
      }

      id = R.id.layout_search_view;
      ConstraintLayout searchViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLayout == null) {
        break missingId;
      }

      id = R.id.list_add_new_item;
      AppCompatButton addNewItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewItemButton == null) {
        break missingId;
      }

      id = R.id.list_empty_text;
      AppCompatTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.list_load_past_items;
      AppCompatButton loadPastItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (loadPastItemsButton == null) {
        break missingId;
      }

      id = R.id.progress_loading_init;
      // ContentLoadingProgressBar is an androidx widget; the layout entry under
      // progress_loading_init must be that class or a subclass.
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_events;
      RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_events;
      // SwipyRefreshLayout comes from an external library; this lookup fails the same way as the
      // others if refresh_events is absent.
      SwipyRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_shadow_search_bar;
      // Kept as a plain View, so any view class under view_shadow_search_bar is accepted, and only
      // a missing id can fail this step.
      View searchBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (searchBarShadow == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two arguments of the same type, such as the three AppCompatButtons or the two
      // ConstraintLayouts, would still compile but store each view under the wrong field.
      return new EventsFragmentBinding((ConstraintLayout) rootView, scrollToTodayButton,
          addEventButton, emptyFrame, searchViewLayout, addNewItemButton, emptyListText,
          loadPastItemsButton, loadingProgress, eventsRecycler, refreshLayout, searchBarShadow);
    }
    // Only a break reaches this line, so id names the first required view that findChildViewById
    // could not find under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
