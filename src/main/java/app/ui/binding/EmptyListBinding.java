/*
 * Exposes the message text view and the progress bar of the empty-list layout, both children of a
 * FrameLayout root. inflate builds the tree and bind resolves the two children in order, throwing
 * with the missing id if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class EmptyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * ContentLoadingProgressBar is the AndroidX bar whose show and hide calls apply a minimum delay
   * and a minimum display time. This field gives callers direct access to it.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  private EmptyListBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView emptyText,
      @NonNull ContentLoadingProgressBar loadingProgress) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params. addView below attaches
    // the view only on request.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    // The text is looked up first, then the progress bar. If both are missing, the message names
    // list_empty_text, because the first failure breaks out.
    int id;
    missingId: {
      id = R.id.list_empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found.
      return new EmptyListBinding((FrameLayout) rootView, emptyText, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
