/*
 * Gives typed access to the views of the layout_event_invited_footer layout: an invite
 * MaterialButton, a checked text view, and the root ConstraintLayout, which is also exposed as
 * container. bind finds the two children by id and throws a NullPointerException naming the first
 * absent one. inflate inflates the layout and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

public final class EventInvitedFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton buttonInvite;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatCheckedTextView textInvite;

  private EventInvitedFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonInvite, @NonNull ConstraintLayout container,
      @NonNull AppCompatCheckedTextView textInvite) {
    this.root = rootView;
    this.buttonInvite = buttonInvite;
    this.container = container;
    this.textInvite = textInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventInvitedFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies LayoutParams while inflating. The root joins it only when
   * attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static EventInvitedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_invited_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventInvitedFooterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_invite;
      MaterialButton buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      // The root itself fills container, so no lookup or null check happens here. A root that is
      // not a ConstraintLayout throws ClassCastException at this cast, before tv_invite is even
      // searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The field textInvite is filled from the id tv_invite, not from an id matching its name.
      id = R.id.tv_invite;
      AppCompatCheckedTextView textInvite = ViewBindings.findChildViewById(rootView, id);
      if (textInvite == null) {
        break missingId;
      }

      return new EventInvitedFooterBinding((ConstraintLayout) rootView, buttonInvite, container,
          textInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
