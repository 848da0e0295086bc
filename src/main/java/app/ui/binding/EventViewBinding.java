/*
 * Holds typed references to the views of the fragment_event_view layout, including two included
 * sub-layouts that are themselves wrapped in their own binding objects. inflate creates the layout
 * and delegates to bind. bind finds five children in order; for the footer and progress views, it
 * calls EventFooterBinding.bind and ContentProgressBinding.bind on the found view before going on.
 * Any missing view ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

public final class EventViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSaveEvent;

  @NonNull
  public final EpoxyRecyclerView epoxyViewEvent;

  /**
   * A nested binding rather than a raw view, so its own fields reach the views inside the footer.
   */
  @NonNull
  public final EventFooterBinding eventFooter;

  @NonNull
  public final LinearLayout frameBottom;

  @NonNull
  public final ContentProgressBinding loadingProgress;

  private EventViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSaveEvent, @NonNull EpoxyRecyclerView epoxyViewEvent,
      @NonNull EventFooterBinding eventFooter, @NonNull LinearLayout frameBottom,
      @NonNull ContentProgressBinding loadingProgress) {
    this.rootView = rootView;
    this.buttonSaveEvent = buttonSaveEvent;
    this.epoxyViewEvent = epoxyViewEvent;
    this.eventFooter = eventFooter;
    this.frameBottom = frameBottom;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout params. Attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_save_event;
      MaterialButton buttonSaveEvent = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveEvent == null) {
        break missingId;
      }

      id = R.id.epoxy_view_event;
      EpoxyRecyclerView epoxyViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (epoxyViewEvent == null) {
        break missingId;
      }

      id = R.id.event_footer;
      View eventFooter = ViewBindings.findChildViewById(rootView, id);
      if (eventFooter == null) {
        break missingId;
      }
      // The nested bind runs right away and throws its own error for a missing view inside the
      // footer, naming that inner id. Such a failure therefore surfaces before frame_bottom or
      // loading_progress are even checked.
      EventFooterBinding binding_eventFooter = EventFooterBinding.bind(eventFooter);

      id = R.id.frame_bottom;
      LinearLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      View loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      // Same pattern as the footer: the view is first found here by id, then its contents are
      // checked by ContentProgressBinding.bind.
      ContentProgressBinding binding_loadingProgress = ContentProgressBinding.bind(loadingProgress);

      return new EventViewBinding((ConstraintLayout) rootView, buttonSaveEvent, epoxyViewEvent,
          binding_eventFooter, frameBottom, binding_loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
