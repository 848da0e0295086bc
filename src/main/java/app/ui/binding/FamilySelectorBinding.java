/*
 * Maps layout_family_selector to typed fields: the ConstraintLayout root, also exposed as
 * container, a RecyclerView and two text views. The inflate overloads inflate the layout and
 * delegate to bind, which can also wrap a root inflated elsewhere. bind casts the root first, then
 * finds the RecyclerView, the error text and the title text in that order, throwing
 * NullPointerException with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class FamilySelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvSelectorFamily;

  @NonNull
  public final AppCompatTextView tvSelectorFamilyError;

  @NonNull
  public final AppCompatTextView tvSelectorFamilyTitle;

  private FamilySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView rvSelectorFamily,
      @NonNull AppCompatTextView tvSelectorFamilyError,
      @NonNull AppCompatTextView tvSelectorFamilyTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rvSelectorFamily = rvSelectorFamily;
    this.tvSelectorFamilyError = tvSelectorFamilyError;
    this.tvSelectorFamilyTitle = tvSelectorFamilyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true the view is added to parent
    // below, which then must not be null.
    View root = inflater.inflate(R.layout.layout_family_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilySelectorBinding bind(@NonNull View rootView) {
        // Holds whichever ID was requested last, so the exception after the labeled block names
        // the child that caused the break; if rv_selector_family is found but
        // tv_selector_family_error is not, the title is never looked up and the message names the
        // error view.
        int id;
        missingId: {
            ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_selector_family;
      RecyclerView rvSelectorFamily = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectorFamily == null) {
        break missingId;
      }

      id = R.id.tv_selector_family_error;
      AppCompatTextView tvSelectorFamilyError = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorFamilyError == null) {
        break missingId;
      }

      id = R.id.tv_selector_family_title;
      AppCompatTextView tvSelectorFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorFamilyTitle == null) {
        break missingId;
      }

      return new FamilySelectorBinding((ConstraintLayout) rootView, container, rvSelectorFamily,
          tvSelectorFamilyError, tvSelectorFamilyTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
