package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.muehlemann.evveria.app.R;

/**
 * A view binding class for the layout <code>layout_content_progress.xml</code>
 *
 * @see ViewBinding
 */
public final class ContentProgressBinding implements ViewBinding {
  /**
   * Root of the inflated layout, fixed at construction and returned by getRoot.
   */
  private final FrameLayout root;

  /**
   * This field contains the same object as {@link #getRoot() root}.
   */
  public final FrameLayout frameLayout;

  private ContentProgressBinding(FrameLayout root, FrameLayout frameLayout) {
    this.root = root;
    this.frameLayout = frameLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflate the {@link View} and bind its views to the reference fields.
   *
   * @param inflater The inflater used to inflate the {@link View}.
   * @return The result binding.
   */
  @NonNull
  public static ContentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the {@link View}, bind its views to the reference fields and optionally
   * add it to a {@link ViewGroup} parent.
   *
   * @param inflater The inflater used to inflate the {@link View}.
   * @param parent Optional parent to add the View to
   * @param attachToParent Whether or not to attach the View to the parent.
   * @return The result binding.
   */
  @NonNull
  public static ContentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, not the
    // parent. The parent still supplies its layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.layout_content_progress, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views of the layout to the reference fields.
   *
   * @param rootView The root view of the layout.
   * @return The result binding.
   */
  @NonNull
  public static ContentProgressBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must itself be a FrameLayout, or this throws ClassCastException.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new ContentProgressBinding((FrameLayout) rootView, frameLayout);
  }
}
