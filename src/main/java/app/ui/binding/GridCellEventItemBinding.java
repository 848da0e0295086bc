/*
 * Binds one event cell of a grid: a ConstraintLayout root with a pattern image, a guideline, emoji
 * and name text views of a custom emoji type, a time text view and a plain View field named
 * eventColor. bind checks each child in turn and throws at the first one not found. The root is
 * cast and also stored as contentLayout, so contentLayout and getRoot return the same object.
 * Every field is set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.emojiview.EmojiAppCompatTextView;

public final class GridCellEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cellPattern;

  /**
   * Same instance as rootView, assigned in bind from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A Guideline is a View, so it is found and null-checked like the visible children.
   */
  @NonNull
  public final Guideline cellLine;

  @NonNull
  public final EmojiAppCompatTextView eventEmoji;

  @NonNull
  public final EmojiAppCompatTextView eventName;

  @NonNull
  public final AppCompatTextView eventTime;

  @NonNull
  public final View eventColor;

  private GridCellEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cellPattern, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline cellLine, @NonNull EmojiAppCompatTextView eventEmoji,
      @NonNull EmojiAppCompatTextView eventName, @NonNull AppCompatTextView eventTime,
      @NonNull View eventColor) {
    this.rootView = rootView;
    this.cellPattern = cellPattern;
    this.contentLayout = contentLayout;
    this.cellLine = cellLine;
    this.eventEmoji = eventEmoji;
    this.eventName = eventName;
    this.eventTime = eventTime;
    this.eventColor = eventColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCellEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridCellEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the cell itself; attaching by hand
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_cell_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCellEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cell_pattern;
      AppCompatImageView cellPattern = ViewBindings.findChildViewById(rootView, id);
      if (cellPattern == null) {
        break missingId;
      }

      // No id lookup here, so this step cannot take the missing-view path; a failing cast throws
      // ClassCastException instead.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.line_cell;
      Guideline cellLine = ViewBindings.findChildViewById(rootView, id);
      if (cellLine == null) {
        break missingId;
      }

      id = R.id.tv_event_emoji;
      EmojiAppCompatTextView eventEmoji = ViewBindings.findChildViewById(rootView, id);
      if (eventEmoji == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      EmojiAppCompatTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      AppCompatTextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.view_color;
      // Declared as View, so any view type under this id passes; only its presence is checked.
      View eventColor = ViewBindings.findChildViewById(rootView, id);
      if (eventColor == null) {
        break missingId;
      }

      return new GridCellEventItemBinding((ConstraintLayout) rootView, cellPattern, contentLayout,
          cellLine, eventEmoji, eventName, eventTime, eventColor);
    }
    // Turns the int id into its resource name so the exception names the layout entry, for
    // instance tv_event_time if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
