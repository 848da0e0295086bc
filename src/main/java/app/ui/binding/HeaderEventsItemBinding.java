/*
 * Binds the events header item layout, exposing its root ConstraintLayout as container along with
 * a guideline and the header text. bind takes the container straight from the root, then looks up
 * the guideline and the text in order. It returns a binding only when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class HeaderEventsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Taken from the child with id R.id.line. As a Guideline it renders nothing and only anchors
   * constraints.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final AppCompatTextView headerText;

  private HeaderEventsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline line,
      @NonNull AppCompatTextView headerText) {
    this.rootView = rootView;
    this.container = container;
    this.line = line;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderEventsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container, and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderEventsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEventsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Assigned inside the labelled block but before the first lookup, so it is set on every path
      // that reaches the constructor.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.line;
      Guideline line = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_header_item;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new HeaderEventsItemBinding((ConstraintLayout) rootView, container, line, headerText);
    }
    // For example, if tv_header_item is absent, id is R.id.tv_header_item at the break and the
    // message ends with id/tv_header_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
