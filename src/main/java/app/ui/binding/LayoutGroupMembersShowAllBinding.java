/*
 * Wraps the layout_group_members_show_all layout, a single AppCompatTextView. bind rejects a null
 * root, casts it and stores that same view as rootView and as showAllText, so text and click
 * changes made through either field affect the one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutGroupMembersShowAllBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView showAllText;

  /**
   * Private, so instances exist only through bind, which passes the same reference for both
   * arguments.
   */
  private LayoutGroupMembersShowAllBinding(AppCompatTextView rootView,
      AppCompatTextView showAllText) {
    this.rootView = rootView;
    this.showAllText = showAllText;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static LayoutGroupMembersShowAllBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGroupMembersShowAllBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_group_members_show_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs an AppCompatTextView root; any other view type fails the cast with ClassCastException
   * rather than a missing-view error.
   */
  public static LayoutGroupMembersShowAllBinding bind(View rootView) {
    // With no lookup by id, a null root would otherwise pass the cast silently, so it is rejected
    // here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is involved: showAllText is the root cast to its concrete type.
    AppCompatTextView showAllText = (AppCompatTextView) rootView;

    return new LayoutGroupMembersShowAllBinding((AppCompatTextView) rootView, showAllText);
  }
}
