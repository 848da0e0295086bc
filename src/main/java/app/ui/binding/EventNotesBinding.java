/*
 * Wraps the layout_event_compose_notes layout, a FrameLayout root that holds a TextInputLayout,
 * its TextInputEditText and an icon, so notes-editing code can reach them through fields. It
 * follows the same path as the other bindings: inflate the layout, optionally add it to the
 * parent, then resolve each child and fail on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;

public final class EventNotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText notesEdit;

  @NonNull
  public final AppCompatImageView notesIcon;

  /**
   * Bound from tl_event_notes. notesEdit, from et_event_notes, is looked up separately, and bind
   * does not check that it is nested inside this layout.
   */
  @NonNull
  public final TextInputLayout notesLayout;

  private EventNotesBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText notesEdit,
      @NonNull AppCompatImageView notesIcon, @NonNull TextInputLayout notesLayout) {
    this.rootView = rootView;
    this.notesEdit = notesEdit;
    this.notesIcon = notesIcon;
    this.notesLayout = notesLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Adding the root to it happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_event_compose_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventNotesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if et_event_notes and iv_notes are present but
    // tl_event_notes is not, the thrown message names tl_event_notes.
    missingId: {
      id = R.id.et_event_notes;
      TextInputEditText notesEdit = ViewBindings.findChildViewById(rootView, id);
      if (notesEdit == null) {
        break missingId;
      }

      id = R.id.iv_notes;
      AppCompatImageView notesIcon = ViewBindings.findChildViewById(rootView, id);
      if (notesIcon == null) {
        break missingId;
      }

      id = R.id.tl_event_notes;
      TextInputLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, and that check happens only
      // after all three children are found.
      return new EventNotesBinding((FrameLayout) rootView, notesEdit, notesIcon, notesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
