/*
 * Binds the fragment_mark_events layout: a Toolbar, a FrameLayout, a DrawView and five image
 * buttons under a ConstraintLayout root. inflate inflates the layout unattached, optionally adds
 * it to parent, and calls bind. bind resolves all eight children by id in a fixed order and builds
 * the instance, or throws a NullPointerException naming the first id it cannot find. The binding
 * only holds references; no listeners or state are set here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.byox.drawview.views.DrawView;
import com.muehlemann.evveria.app.R;

public final class MarkEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonDrawMode;

  @NonNull
  public final AppCompatImageButton buttonRedo;

  @NonNull
  public final AppCompatImageButton buttonUndo;

  @NonNull
  public final AppCompatImageButton buttonZoomIn;

  @NonNull
  public final AppCompatImageButton buttonZoomOut;

  /**
   * Typed as DrawView, so the view under draw_view must be that class or a subclass; any other
   * type fails with ClassCastException during bind.
   */
  @NonNull
  public final DrawView drawView;

  /**
   * Looked up by the camel-case id sourceFrame, unlike the snake-case ids of the other views.
   */
  @NonNull
  public final FrameLayout sourceFrame;

  @NonNull
  public final Toolbar toolbarProcessing;

  private MarkEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonDrawMode, @NonNull AppCompatImageButton buttonRedo,
      @NonNull AppCompatImageButton buttonUndo, @NonNull AppCompatImageButton buttonZoomIn,
      @NonNull AppCompatImageButton buttonZoomOut, @NonNull DrawView drawView,
      @NonNull FrameLayout sourceFrame, @NonNull Toolbar toolbarProcessing) {
    this.rootView = rootView;
    this.buttonDrawMode = buttonDrawMode;
    this.buttonRedo = buttonRedo;
    this.buttonUndo = buttonUndo;
    this.buttonZoomIn = buttonZoomIn;
    this.buttonZoomOut = buttonZoomOut;
    this.drawView = drawView;
    this.sourceFrame = sourceFrame;
    this.toolbarProcessing = toolbarProcessing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root, not parent; when a parent is
    // given, the root's layout params are still built from it.
    View root = inflater.inflate(R.layout.fragment_mark_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkEventsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so after a break, id is the view that was not
    // found. For example, if the layout lacks draw_view, the five buttons are found first and the
    // error names draw_view.
    missingId: {
      id = R.id.button_draw_mode;
      AppCompatImageButton buttonDrawMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonDrawMode == null) {
        break missingId;
      }

      id = R.id.button_redo;
      AppCompatImageButton buttonRedo = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedo == null) {
        break missingId;
      }

      id = R.id.button_undo;
      AppCompatImageButton buttonUndo = ViewBindings.findChildViewById(rootView, id);
      if (buttonUndo == null) {
        break missingId;
      }

      id = R.id.button_zoom_in;
      AppCompatImageButton buttonZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomIn == null) {
        break missingId;
      }

      id = R.id.button_zoom_out;
      AppCompatImageButton buttonZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomOut == null) {
        break missingId;
      }

      id = R.id.draw_view;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.sourceFrame;
      FrameLayout sourceFrame = ViewBindings.findChildViewById(rootView, id);
      if (sourceFrame == null) {
        break missingId;
      }

      id = R.id.toolbar_processing;
      Toolbar toolbarProcessing = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProcessing == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MarkEventsBinding((ConstraintLayout) rootView, buttonDrawMode, buttonRedo,
          buttonUndo, buttonZoomIn, buttonZoomOut, drawView, sourceFrame, toolbarProcessing);
    }
    // getResourceName gives the full resource name of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
