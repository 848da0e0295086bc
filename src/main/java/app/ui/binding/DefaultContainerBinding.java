package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

/**
 * A view binding class for the layout <code>default_container.xml</code>
 *
 * @see ViewBinding
 */
public final class DefaultContainerBinding implements ViewBinding {
  private final FrameLayout root;

  public final FrameLayout container;

  /**
   * This field contains the same object as {@link #getRoot() root}.
   */
  public final FrameLayout frame;

  private DefaultContainerBinding(FrameLayout root, FrameLayout container, FrameLayout frame) {
    this.root = root;
    this.container = container;
    this.frame = frame;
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
  public static DefaultContainerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DefaultContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. The parent is used only
    // for layout params until added below.
    View root = inflater.inflate(R.layout.default_container, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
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
  public static DefaultContainerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. The code after the
    // block runs only on that path.
    missingId: {
      id = R.id.container;
      // The generic result is cast on assignment, so a view with this id but another type throws
      // ClassCastException, not the missing-view error.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a FrameLayout. This is checked only after container has been found.
      FrameLayout frame = (FrameLayout) rootView;

      return new DefaultContainerBinding((FrameLayout) rootView, container, frame);
    }
    // getResourceName gives a name of the form package:id/container, which goes into the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
