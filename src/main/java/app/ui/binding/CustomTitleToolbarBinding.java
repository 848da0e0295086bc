/*
 * Wraps the custom_title_toolbar layout, whose root is an AppBarLayout, and keeps typed references
 * to its title text view and toolbar. Both inflate overloads funnel into bind, which casts the
 * root, looks up the two children by id and either builds the holder or throws naming the first id
 * not found. The root is held twice, as rootView and as appBar, so getRoot() and appBar return the
 * same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomTitleToolbarBinding implements ViewBinding {
  private final AppBarLayout rootView;

  public final AppBarLayout appBar;

  public final AppCompatTextView titleText;

  public final Toolbar toolbar;

  private CustomTitleToolbarBinding(AppBarLayout rootView, AppBarLayout appBar,
      AppCompatTextView titleText, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view comes back detached and has no parent-derived
   * layout params.
   */
  public static CustomTitleToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomTitleToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.custom_title_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomTitleToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      // The root must be an AppBarLayout, or this cast throws ClassCastException before any lookup
      // runs.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.text_toolbar;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CustomTitleToolbarBinding((AppBarLayout) rootView, appBar, titleText, toolbar);
    }
    // The id holds the lookup that failed. The label and this local share a name without conflict,
    // because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
