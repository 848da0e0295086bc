/*
 * Binds the views of choose_text_view, a ConstraintLayout holding a frame, an image and a text
 * view, to typed fields. inflate creates the layout and passes its root to bind, and bind can also
 * be called directly on an inflated root. bind looks up the three children in a fixed order, and
 * the first one absent ends the search with a NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class ChooseTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameChooseText;

  @NonNull
  public final AppCompatImageView imageChooseText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView textChooseText;

  private ChooseTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameChooseText, @NonNull AppCompatImageView imageChooseText,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView textChooseText) {
    this.rootView = rootView;
    this.frameChooseText = frameChooseText;
    this.imageChooseText = imageChooseText;
    this.container = container;
    this.textChooseText = textChooseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, lends layout parameters, but the view is attached only by the addView
    // below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.choose_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseTextViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, after a break out of the labeled block, it
        // still names the view that was not found; with frame_choose_text and image_choose_text
        // present but text_choose_text absent, the message names text_choose_text.
        int id;
        missingId: {
            id = R.id.frame_choose_text;
      FrameLayout frameChooseText = ViewBindings.findChildViewById(rootView, id);
      if (frameChooseText == null) {
        break missingId;
      }

      id = R.id.image_choose_text;
      AppCompatImageView imageChooseText = ViewBindings.findChildViewById(rootView, id);
      if (imageChooseText == null) {
        break missingId;
      }

      // container is the root cast to ConstraintLayout; this cast comes after two lookups, so a
      // missing frame or image is reported before a wrongly typed root is.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text_choose_text;
      AppCompatTextView textChooseText = ViewBindings.findChildViewById(rootView, id);
      if (textChooseText == null) {
        break missingId;
      }

      return new ChooseTextViewBinding((ConstraintLayout) rootView, frameChooseText,
          imageChooseText, container, textChooseText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
