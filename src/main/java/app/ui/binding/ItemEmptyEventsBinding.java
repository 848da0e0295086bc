/*
 * Binds the empty-events item layout, exposing its root twice, as rootView and as layout, plus one
 * button child. Here one field needs no lookup because it is the root itself. The other follows
 * the usual bind path and throws if missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class ItemEmptyEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, made public for callers. getRoot returns this instance too.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatButton emptyText;

  private ItemEmptyEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatButton emptyText) {
    this.rootView = rootView;
    this.layout = layout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_events_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by a cast rather than a lookup, because findChildViewById searches only
      // descendants and never returns the root view itself.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.item_empty_text;
      AppCompatButton emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // layout and the first argument are the same ConstraintLayout instance.
      return new ItemEmptyEventsBinding((ConstraintLayout) rootView, layout, emptyText);
    }
    // Only emptyText can be missing, so the message can only name item_empty_text. A root of the
    // wrong type fails earlier with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
