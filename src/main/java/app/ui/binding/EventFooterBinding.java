/*
 * Wraps a layout whose root is itself a single AppCompatTextView, so this binding has no children
 * to look up. bind casts the given view and stores the same object as both rootView and text, so
 * changes through text change the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.muehlemann.evveria.app.R;

public final class EventFooterBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  private EventFooterBinding(@NonNull final AppCompatTextView rootView,
      @NonNull final AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFooterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFooterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching. Attachment happens below only when requested, and then parent
    // must be non-null.
    final View root = inflater.inflate(R.layout.layout_event_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFooterBinding bind(@NonNull final View rootView) {
    // An explicit null check, because with no child lookup nothing else touches rootView before
    // the cast. A cast of null would succeed and store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no missing-id path here. A view that is not an AppCompatTextView throws
    // ClassCastException instead.
    final AppCompatTextView text = (AppCompatTextView) rootView;

    return new EventFooterBinding((AppCompatTextView) rootView, text);
  }
}
