package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.muehlemann.evveria.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the two image views of R.layout.footer_groups_list; both are required.
 */
public final class FooterGroupsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivExamples;

  @NonNull
  public final AppCompatImageView ivSearchGroups;

  private FooterGroupsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivExamples, @NonNull AppCompatImageView ivSearchGroups) {
    this.rootView = rootView;
    this.ivExamples = ivExamples;
    this.ivSearchGroups = ivSearchGroups;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterGroupsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.footer_groups_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterGroupsListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_examples;
      AppCompatImageView ivExamples = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExamples == null) {
        break missingId;
      }

      // Checked second, so if both image views are absent only iv_examples is named.
      id = R.id.iv_search_groups;
      AppCompatImageView ivSearchGroups = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchGroups == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view exception.
      return new FooterGroupsListBinding((ConstraintLayout) rootView, ivExamples, ivSearchGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
