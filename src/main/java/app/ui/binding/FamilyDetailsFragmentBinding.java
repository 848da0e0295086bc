/*
 * Binds the family details fragment layout, whose root is a SwipeRefreshLayout holding a
 * container, two buttons, a name field with its input wrapper, and a member list. bind resolves
 * six children in a fixed order, reuses the root as refreshLayoutCopy, and builds the binding only
 * when every lookup succeeds. Both inflate overloads route through bind, so they share the same
 * checks and the same exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;

public final class FamilyDetailsFragmentBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout, so getRoot returns that type and callers can use its refresh
   * methods without a cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Found by the id bottom_frame, not by a name matching this field.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatButton getStartedButton;

  @NonNull
  public final AppCompatButton leaveFamilyButton;

  @NonNull
  public final AppCompatEditText familyNameEdit;

  @NonNull
  public final TextInputLayout familyNameInput;

  @NonNull
  public final RecyclerView membersList;

  /**
   * Not a separate view: bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayoutCopy;

  private FamilyDetailsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull AppCompatButton getStartedButton,
      @NonNull AppCompatButton leaveFamilyButton, @NonNull AppCompatEditText familyNameEdit,
      @NonNull TextInputLayout familyNameInput, @NonNull RecyclerView membersList,
      @NonNull SwipeRefreshLayout refreshLayoutCopy) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.getStartedButton = getStartedButton;
    this.leaveFamilyButton = leaveFamilyButton;
    this.familyNameEdit = familyNameEdit;
    this.familyNameInput = familyNameInput;
    this.membersList = membersList;
    this.refreshLayoutCopy = refreshLayoutCopy;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads fragment_family_details. The parent, if given, only provides layout params until
    // attachToParent adds the root.
    View root = inflater.inflate(R.layout.fragment_family_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // The lookup order decides which id the exception names when several children are absent.
      // For example, with both bottom_frame and recycler_members missing, only bottom_frame is
      // reported.
      id = R.id.bottom_frame;
      ConstraintLayout rootContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.button_get_started;
      AppCompatButton getStartedButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.button_leave_family;
      AppCompatButton leaveFamilyButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (leaveFamilyButton == null) {
        break missingId;
      }

      id = R.id.edit_family_name;
      AppCompatEditText familyNameEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (familyNameEdit == null) {
        break missingId;
      }

      id = R.id.input_family_name;
      TextInputLayout familyNameInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (familyNameInput == null) {
        break missingId;
      }

      id = R.id.recycler_members;
      RecyclerView membersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root was passed in; only the cast can fail,
      // with ClassCastException.
      SwipeRefreshLayout refreshLayoutCopy = (SwipeRefreshLayout) rootView;

      return new FamilyDetailsFragmentBinding((SwipeRefreshLayout) rootView, rootContainer,
          getStartedButton, leaveFamilyButton, familyNameEdit, familyNameInput, membersList,
          refreshLayoutCopy);
    }
    // id still holds the last value assigned before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
