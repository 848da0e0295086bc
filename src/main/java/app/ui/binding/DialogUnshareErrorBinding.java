/*
 * Binds the unshare-error dialog layout, exposing an image button and a text view under a
 * ConstraintLayout root. inflate creates the tree, and bind checks the image first, then the text,
 * throwing a NullPointerException named after the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class DialogUnshareErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imageDialog;

  @NonNull
  public final TextView textDialog;

  private DialogUnshareErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imageDialog, @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.imageDialog = imageDialog;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnshareErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnshareErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still shapes the root's layout
    // params, and addView attaches only on request.
    View root = inflater.inflate(R.layout.fragment_dialog_unshare_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnshareErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_dialog;
      AppCompatImageButton imageDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      // Typed as the framework TextView, so any TextView subclass in the layout satisfies this
      // lookup.
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // Both views were found, so the constructor receives non-null values matching its
      // annotations.
      return new DialogUnshareErrorBinding((ConstraintLayout) rootView, imageDialog, textDialog);
    }
    // The jump here happens with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
