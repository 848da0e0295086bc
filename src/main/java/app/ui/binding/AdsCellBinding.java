/*
 * Inflates the item_ads_cell layout and holds typed references to its root frame and the debug
 * placeholder text view. Callers either use an inflate overload, which always ends in bind, or
 * pass an existing view straight to bind, which throws if the placeholder is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdsCellBinding implements ViewBinding {
  @NonNull
 private final FrameLayout root;

  @NonNull
 public final FrameLayout container;

  @NonNull
 public final TextView debugPlaceHolder;

  private AdsCellBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull TextView debugPlaceHolder) {
    this.root = root;
    this.container = container;
    this.debugPlaceHolder = debugPlaceHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching the view; attaching happens below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ads_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as container, so container and getRoot() return the same object; this
      // cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.debug_place_holder;
      TextView debugPlaceHolder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (debugPlaceHolder == null) {
        break missingId;
      }

      return new AdsCellBinding((FrameLayout) rootView, container, debugPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
