/*
 * Binds the create-group family-selection screen, whose root is a ConstraintLayout, to its create
 * button, an EpoxyRecyclerView, a ContentLoadingProgressBar and a title text view. Both inflate
 * overloads end in bind, which checks the required children in a fixed order and returns a binding
 * only if each one exists. The first absent id stops the checks and is reported by name in a
 * NullPointerException. Callers get the root through getRoot() and reach the children through the
 * public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

public final class FragmentCreateGroupSelectFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCreateGroup;

  @NonNull
  public final EpoxyRecyclerView ervFamily;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentCreateGroupSelectFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCreateGroup, @NonNull EpoxyRecyclerView ervFamily,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonCreateGroup = buttonCreateGroup;
    this.ervFamily = ervFamily;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateGroupSelectFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGroupSelectFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only shapes the root's layout params, and the
    // optional addView does the attaching, which means a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_create_group_select_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGroupSelectFamilyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works like a single exit for failure. Any null lookup jumps past the
    // return to the error path with id still holding the id that was missing.
    missingId: {
      id = R.id.button_create_group;
      MaterialButton buttonCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateGroup == null) {
        break missingId;
      }

      id = R.id.erv_family;
      EpoxyRecyclerView ervFamily = ViewBindings.findChildViewById(rootView, id);
      if (ervFamily == null) {
        break missingId;
      }

      // If this lookup is the first to return null, the message names progress_bar even though the
      // button and list checks before it passed.
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view itself is not looked up by id; it is cast, so a tree whose root is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new FragmentCreateGroupSelectFamilyBinding((ConstraintLayout) rootView,
          buttonCreateGroup, ervFamily, progressBar, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This code
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
