package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.EvveriaSearchView;

/**
 * A view binding class for the layout <code>layout_header_search.xml</code>
 *
 * @see ViewBinding
 */
public final class HeaderSearchBinding implements ViewBinding {
  private final EvveriaSearchView root;

  /**
   * This field contains the same object as {@link #getRoot() root}.
   */
  public final EvveriaSearchView searchView;

  private HeaderSearchBinding(EvveriaSearchView root, EvveriaSearchView searchView) {
    this.root = root;
    this.searchView = searchView;
  }

  @Override
  public EvveriaSearchView getRoot() {
    return root;
  }

  /**
   * Inflate the {@link View} and bind its views to the reference fields.
   *
   * @param inflater The inflater used to inflate the {@link View}.
   * @return The result binding.
   */
  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root that bind casts. With true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.layout_header_search, parent, false);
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
  public static HeaderSearchBinding bind(@NonNull View rootView) {
    // A null cast would pass silently, so this check is the only thing stopping a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a EvveriaSearchView, or this throws ClassCastException. Both fields
    // then hold this one object.
    EvveriaSearchView sdSearch = (EvveriaSearchView) rootView;

    return new HeaderSearchBinding((EvveriaSearchView) rootView, sdSearch);
  }
}
