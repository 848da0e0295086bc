package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.muehlemann.evveria.app.R;

/**
 * A view binding class for the layout <code>fragment_group_details.xml</code>
 *
 * @see ViewBinding
 */
public final class GroupDetailsBinding2 implements ViewBinding {
  /**
   * Root of the inflated layout; the same object as recyclerView.
   */
  private final EpoxyRecyclerView root;

  /**
   * This field contains the same object as {@link #getRoot() root}.
   */
  public final EpoxyRecyclerView recyclerView;

  private GroupDetailsBinding2(EpoxyRecyclerView root, EpoxyRecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public EpoxyRecyclerView getRoot() {
    return root;
  }

  /**
   * Inflate the {@link View} and bind its views to the reference fields.
   *
   * @param inflater The inflater used to inflate the {@link View}.
   * @return The result binding.
   */
  @NonNull
  public static GroupDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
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
  public static GroupDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent. The
    // parent supplies only layout params.
    View root = inflater.inflate(R.layout.fragment_group_details, parent, false);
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
  public static GroupDetailsBinding2 bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null root would produce a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is one EpoxyRecyclerView. Any other root type throws ClassCastException
    // here.
    EpoxyRecyclerView epxRecycler = (EpoxyRecyclerView) rootView;

    return new GroupDetailsBinding2((EpoxyRecyclerView) rootView, epxRecycler);
  }
}
