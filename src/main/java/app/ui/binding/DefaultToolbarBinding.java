package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.group.add.create.CreateGroupCustomProgressBar;

/**
 * A view binding class for the layout <code>default_toolbar.xml</code>
 *
 * @see ViewBinding
 */
public final class DefaultToolbarBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the same object as appBar.
   */
  private final AppBarLayout root;

  /**
   * This field contains the same object as {@link #getRoot() root}.
   */
  public final AppBarLayout appBar;

  public final CreateGroupCustomProgressBar progressBar;

  public final Toolbar toolbar;

  public final FrameLayout toolbarFrame;

  private DefaultToolbarBinding(AppBarLayout root, AppBarLayout appBar,
      CreateGroupCustomProgressBar progressBar, Toolbar toolbar, FrameLayout toolbarFrame) {
    this.root = root;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarFrame = toolbarFrame;
  }

  @Override
  public AppBarLayout getRoot() {
    return root;
  }

  /**
   * Inflate the {@link View} and bind its views to the reference fields.
   *
   * @param inflater The inflater used to inflate the {@link View}.
   * @return The result binding.
   */
  @NonNull
  public static DefaultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DefaultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent. The
    // parent supplies only layout params.
    View root = inflater.inflate(R.layout.default_toolbar, parent, false);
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
  public static DefaultToolbarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // The block exits early only through the breaks below. id is always assigned before any break.
    missingId: {
      // This cast runs before any lookup and cannot break out. A root that is not an AppBarLayout
      // throws ClassCastException before child views are checked.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.custom_progress_bar;
      // custom_progress_bar must be a CreateGroupCustomProgressBar. Another type with this id
      // throws ClassCastException.
      CreateGroupCustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_frame;
      FrameLayout toolbarFrame = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFrame == null) {
        break missingId;
      }

      // The root is passed twice, as root and as appBar.
      return new DefaultToolbarBinding((AppBarLayout) rootView, appBar, progressBar, toolbar,
          toolbarFrame);
    }
    // For example, a missing toolbar_frame gives a message ending in id/toolbar_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
