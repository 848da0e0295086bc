/*
 * Binds the edit-event layout, which has a save button, an Epoxy recycler, a bottom frame and a
 * progress section under a ConstraintLayout root. inflate produces the root view and hands it to
 * bind, and callers holding a view call bind directly. bind checks four ids in order, wraps the
 * progress view in a ContentProgressBinding, and only then constructs the object. If any id is
 * absent, it throws with that id's name, so no partly filled instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

public final class EditEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSaveEvent;

  @NonNull
  public final EpoxyRecyclerView epoxyEditEvent;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final ContentProgressBinding loadingProgress;

  private EditEventBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton buttonSaveEvent, @NonNull final EpoxyRecyclerView epoxyEditEvent,
      @NonNull final FrameLayout frameBottom, @NonNull final ContentProgressBinding loadingProgress
  ) {
    this.rootView = rootView;
    this.buttonSaveEvent = buttonSaveEvent;
    this.epoxyEditEvent = epoxyEditEvent;
    this.frameBottom = frameBottom;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditEventBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditEventBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is given for layout params only. Attachment is decided by the flag below, and the
    // inflater returns the layout root.
    final View root = inflater.inflate(R.layout.fragment_edit_event, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditEventBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Every check breaks to the same throw. id is assigned before each lookup so the throw knows
    // which one failed, for example frame_bottom when only the bottom frame is absent.
    missingId: {
      id = R.id.button_save_event;
      final MaterialButton buttonSaveEvent = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveEvent == null) {
        break missingId;
      }

      id = R.id.epoxy_edit_event;
      final EpoxyRecyclerView epoxyEditEvent = ViewBindings.findChildViewById(rootView, id);
      if (epoxyEditEvent == null) {
        break missingId;
      }

      id = R.id.frame_bottom;
      final FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // Looked up as a plain View because it becomes the root given to
      // ContentProgressBinding.bind.
      final View loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      final ContentProgressBinding binding_loadingProgress = ContentProgressBinding.bind(loadingProgress);

      // Casts the root to ConstraintLayout. A root of another type fails with ClassCastException
      // here rather than with the missing-view message.
      return new EditEventBinding((ConstraintLayout) rootView, buttonSaveEvent, epoxyEditEvent, frameBottom, binding_loadingProgress);
    }
    // Reached only after a break. The resource name of the failing id goes into the exception
    // text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
