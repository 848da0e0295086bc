/*
 * Binds the create-group progress indicator, with a FrameLayout root, to three image views and a
 * progress view. inflate always finishes in bind, which looks up the four children in declaration
 * order. It returns a binding only if all four exist; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id. The fields are final, so one binding always
 * points at the same four views.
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

import com.muehlemann.evveria.app.R;

public final class LayoutCreateGroupProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivProgressFirst;

  @NonNull
  public final AppCompatImageView ivProgressSecond;

  @NonNull
  public final AppCompatImageView ivProgressThird;

  /**
   * Declared as a plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View viewProgress;

  private LayoutCreateGroupProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivProgressFirst, @NonNull AppCompatImageView ivProgressSecond,
      @NonNull AppCompatImageView ivProgressThird, @NonNull View viewProgress) {
    this.rootView = rootView;
    this.ivProgressFirst = ivProgressFirst;
    this.ivProgressSecond = ivProgressSecond;
    this.ivProgressThird = ivProgressThird;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateGroupProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateGroupProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. The parent, if given, only shapes the layout params, and
    // addView attaches it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_create_group_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateGroupProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // The chain stops at the first null. For example, if iv_progress_first and iv_progress_second
    // resolve but iv_progress_third does not, id still holds iv_progress_third, and view_progress
    // is never looked up.
    missingId: {
      id = R.id.iv_progress_first;
      AppCompatImageView ivProgressFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressFirst == null) {
        break missingId;
      }

      id = R.id.iv_progress_second;
      AppCompatImageView ivProgressSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressSecond == null) {
        break missingId;
      }

      id = R.id.iv_progress_third;
      AppCompatImageView ivProgressThird = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressThird == null) {
        break missingId;
      }

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new LayoutCreateGroupProgressBarBinding((FrameLayout) rootView, ivProgressFirst,
          ivProgressSecond, ivProgressThird, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
