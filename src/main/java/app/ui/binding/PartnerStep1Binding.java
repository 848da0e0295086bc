/*
 * Binds the first partner step screen: a NestedScrollView root around a ConstraintLayout that
 * holds an edit field, two texts and a CircularProgressButton. The names are crossed over. The
 * private root field is the scroll view that getRoot() returns, while the public rootView field is
 * the inner ConstraintLayout found by the id root_view. inflate and bind share one path through
 * bind, which looks each id up in order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.muehlemann.evveria.app.R;

public final class PartnerStep1Binding implements ViewBinding {
  /**
   * The inflated layout root and the value of getRoot(). This is a different object from the
   * public rootView field.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final AppCompatEditText editPartner;

  /**
   * A child found by the id root_view, not the root of the layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final CircularProgressButton textEnterCode;

  @NonNull
  public final AppCompatTextView textTop;

  private PartnerStep1Binding(@NonNull final NestedScrollView root,
      @NonNull final AppCompatEditText editPartner, @NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView textDescription,
      @NonNull final CircularProgressButton textEnterCode,
      @NonNull final AppCompatTextView textTop) {
    this.root = root;
    this.editPartner = editPartner;
    this.rootView = rootView;
    this.textDescription = textDescription;
    this.textEnterCode = textEnterCode;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static PartnerStep1Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerStep1Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, so the NestedScrollView root itself is what reaches bind.
    final View root = inflater.inflate(R.layout.fragment_partner_step_1, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerStep1Binding bind(@NonNull final View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.edit_partner;
      final AppCompatEditText editPartner = ViewBindings.findChildViewById(rootView, id);
      if (editPartner == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named with a trailing underscore because the parameter already uses rootView. The
      // parameter is the scroll view, and this local is the inner child.
      final ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.text_description;
      final AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_enter_code;
      final CircularProgressButton textEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (textEnterCode == null) {
        break missingId;
      }

      id = R.id.text_top;
      final AppCompatTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // The parameter, cast to NestedScrollView, becomes root, and the child rootView_ becomes the
      // public rootView field. A root of another type throws ClassCastException.
      return new PartnerStep1Binding((NestedScrollView) rootView, editPartner, rootView_, textDescription, textEnterCode, textTop);
    }
    // Turns the failing id, such as text_enter_code, into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
