/*
 * Wraps the layout_event_compose_settings layout, a ConstraintLayout root, and exposes its two
 * ValueView descendants as fields. inflate hands the detached root to bind. bind checks both IDs
 * in order and throws with the name of the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.ValueView;

public final class ComposeSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ValueView viewReminder;

  @NonNull
  public final ValueView viewRepeat;

  private ComposeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ValueView viewReminder, @NonNull ValueView viewRepeat) {
    this.rootView = rootView;
    this.viewReminder = viewReminder;
    this.viewRepeat = viewRepeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies LayoutParams, and attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_event_compose_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeSettingsBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id carries the most recently searched ID out of this block.
    missingId: {
      id = R.id.view_reminder;
      ValueView viewReminder = ViewBindings.findChildViewById(rootView, id);
      if (viewReminder == null) {
        break missingId;
      }

      id = R.id.view_repeat;
      // A view with this ID that is not a ValueView throws ClassCastException here rather than
      // being reported as missing.
      ValueView viewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (viewRepeat == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ComposeSettingsBinding((ConstraintLayout) rootView, viewReminder, viewRepeat);
    }
    // Turns the numeric ID into its package:id/name form. For example, if only view_repeat is
    // missing, view_reminder resolves first and the message names view_repeat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
