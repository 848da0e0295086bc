/*
 * Maps the event time-detail layout onto typed fields, including a text view of the app's own
 * emoji-aware subclass. inflate creates the layout detached, optionally appends it to a parent,
 * then calls bind. bind resolves five children in a fixed order inside a labeled block. It breaks
 * out at the first missing one, so the shared id variable names that view in the thrown exception.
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

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.emojiview.EmojiAppCompatTextView;

public final class EventTimeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout frameTitle;

  /**
   * The layout's tv_event_emoji view must be this class or a subclass. findChildViewById's generic
   * result is cast on assignment, so any other type throws ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView tvEventEmoji;

  @NonNull
  public final AppCompatTextView tvEventName;

  @NonNull
  public final AppCompatTextView tvIntervalDays;

  @NonNull
  public final AppCompatTextView tvIntervalTime;

  private EventTimeDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout frameTitle, @NonNull EmojiAppCompatTextView tvEventEmoji,
      @NonNull AppCompatTextView tvEventName, @NonNull AppCompatTextView tvIntervalDays,
      @NonNull AppCompatTextView tvIntervalTime) {
    this.root = root;
    this.frameTitle = frameTitle;
    this.tvEventEmoji = tvEventEmoji;
    this.tvEventName = tvEventName;
    this.tvIntervalDays = tvIntervalDays;
    this.tvIntervalTime = tvIntervalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventTimeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTimeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_details_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTimeDetailsBinding bind(@NonNull View rootView) {
    // Declared before the block so the value set before a failed lookup survives the break. For
    // example, it holds R.id.tv_interval_days when frame_title, tv_event_emoji and tv_event_name
    // were all found.
    int id;
    missingId: {
      id = R.id.frame_title;
      ConstraintLayout frameTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }

      id = R.id.tv_event_emoji;
      EmojiAppCompatTextView tvEventEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEventEmoji == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      AppCompatTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_interval_days;
      AppCompatTextView tvIntervalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalDays == null) {
        break missingId;
      }

      id = R.id.tv_interval_time;
      AppCompatTextView tvIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; the root is cast to ConstraintLayout.
      return new EventTimeDetailsBinding((ConstraintLayout) rootView, frameTitle, tvEventEmoji,
          tvEventName, tvIntervalDays, tvIntervalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
