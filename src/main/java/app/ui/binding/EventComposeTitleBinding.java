/*
 * Binds the layout_event_compose_title layout: a ChipEmoji, a title label, a title text field
 * inside its TextInputLayout and a ValueView bound as location, all under a ConstraintLayout root.
 * inflate inflates without attaching, optionally adds the root to parent, then delegates to bind.
 * bind resolves the five children by id and fails with a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.ChipEmoji;
import com.evveria.app.ui.custom.ValueView;

public final class EventComposeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipEmoji emoji;

  /**
   * Field names differ from their ids: titleLayout is et_event_layout, titleText is
   * et_event_title, titleLabel is tv_label_title, emoji is chip_emoji and location is
   * view_location. Search by id when tracing them in the layout.
   */
  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputEditText titleText;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final ValueView location;

  private EventComposeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipEmoji emoji, @NonNull TextInputLayout titleLayout,
      @NonNull TextInputEditText titleText, @NonNull AppCompatTextView titleLabel,
      @NonNull ValueView location) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.titleLabel = titleLabel;
    this.location = location;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventComposeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventComposeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_compose_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventComposeTitleBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Checks run in the order chip_emoji, et_event_layout, et_event_title, tv_label_title,
    // view_location. id keeps the last value assigned, which is the one reported after a break.
    missingId: {
      id = R.id.chip_emoji;
      ChipEmoji emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      // findChildViewById returns a value typed by the assignment, so a view of another class
      // under this id fails with ClassCastException rather than breaking out.
      id = R.id.et_event_layout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.et_event_title;
      TextInputEditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.view_location;
      ValueView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The root is not looked up by id but cast, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new EventComposeTitleBinding((ConstraintLayout) rootView, emoji, titleLayout,
          titleText, titleLabel, location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
